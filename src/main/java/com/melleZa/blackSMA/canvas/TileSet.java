package com.melleZa.blackSMA.canvas;

/**
 * Image sheet that Graphics.drawRegion draws regions of.
 */
public class TileSet {
    protected int width;
    protected int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The base class holds nothing to release; TextureTileSet frees its texture here.
     */
    public void dispose() {
    }
}
