package com.game.data.geom.shape;

/**
 * Rectangle kept as its four edges: left, top, right, bottom. FrameInfo reads and writes the
 * four fields as plain data.
 */
public class Rectangle {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Rectangle() {
    }

    /**
     * Built from (x, y, width, height), stored as edges.
     */
    public Rectangle(int x, int y, int width, int height) {
        left = x;
        top = y;
        // Edges are sums: x 5 with width 10 gives right 15. Int addition wraps near the int limit.
        right = x + width;
        bottom = y + height;
    }
}
