package com.game.data.geom.shape;

/**
 * Rectangle kept as its four edges: stats = left, flagsLow = top, flagsHigh = right,
 * notifyFlagsLow = bottom. FrameInfo reads and writes the four fields as plain data.
 */
public class Rectangle {
    public int stats;
    public int flagsLow;
    public int flagsHigh;
    public int notifyFlagsLow;

    public Rectangle() {
    }

    /**
     * Built from (x, y, width, height), stored as edges.
     */
    public Rectangle(int x, int y, int width, int height) {
        stats = x;
        flagsLow = y;
        flagsHigh = x + width;
        notifyFlagsLow = y + height;
    }
}
