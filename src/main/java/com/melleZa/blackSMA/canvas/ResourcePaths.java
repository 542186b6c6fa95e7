package com.melleZa.blackSMA.canvas;

/**
 * Paths of the resources the canvas itself needs.
 */
public class ResourcePaths {
    /**
     * Appends the path of the plain white texture that fills and lines are drawn with.
     */
    public static StringBuilder appendRoot(StringBuilder sb) {
        // A relative asset path appended with no separator; any folder before it is for the caller
        // to add.
        return sb.append("white.png");
    }
}
