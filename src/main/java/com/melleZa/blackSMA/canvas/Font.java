package com.melleZa.blackSMA.canvas;

/**
 * Font handle of the canvas; TextFont is the one implementation.
 */
public interface Font {
    /**
     * Glyph size in pixels; TextFont scales both glyph width and line height with it.
     */
    public void setSize(int size);

    public void setScale(float scaleX, float scaleY);
}
