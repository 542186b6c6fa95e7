/*
 * Declares the drawing surface that game code draws on: texture regions, lines, arcs, rectangles
 * and text, with translation, a clip and a saved state around them.
 */
package com.melleZa.blackSMA.canvas;

/**
 * 2D drawing surface of the game; CanvasRenderer draws it through libGDX. Anchors are MIDP-style
 * bits: 1 horizontal centre, 2 vertical centre, 8 right, 32 bottom.
 */
public interface Graphics {
    public void beginBatch();

    public void endBatch();

    public void setShader(int shaderIndex);

    public void dispose();

    public int getTranslateX();

    public int getTranslateY();

    public int getWidth();

    public int getHeight();

    public Font getDefaultFont();

    public Font getFont();

    /**
     * TileSprite.drawFrame passes 0 for transform and its rotation code 0..7 as rotation, and does
     * its own anchoring, so x and y here are already the region's top-left.
     */
    public void drawRegion(TileSet tileSet, float x, float y, int srcX, int srcY, int regionWidth, int regionHeight, int transform, int rotation, float scaleX, float scaleY, float rotationAngle, float originX, float originY, byte alphaMask);

    public int getClipX();

    public int getClipY();

    public int getClipWidth();

    public int getClipHeight();

    public int getPreviousClipX();

    public int getPreviousClipY();

    public int getPreviousClipWidth();

    public int getPreviousClipHeight();

    public void translate(int x, int y);

    public void setClip(int x, int y, int width, int height);

    /**
     * Unlike setClip's x, y, width and height, the previous clip is given by its four edges.
     */
    public void setPreviousClip(int left, int top, int right, int bottom);

    public void restoreClip();

    /**
     * Saves what a draw changes (colour, alpha, tint, translation, clip) until popState.
     */
    public void pushState();

    /**
     * Undoes the latest pushState, so calls must pair around each draw that changes state.
     */
    public void popState();

    public void setFont(Font font);

    public void setColor(int color);

    public void setAlpha(int alpha);

    public void setColorRgba(int alpha, int red, int green, int blue);

    public void setTint(int tint);

    public void drawLine(int x1, int y1, int x2, int y2, int thickness);

    public void drawTextureRect(int x, int y, int width, int height);

    public void drawRectBorder(int x, int y, int width, int height);

    public void drawArc(int x, int y, int radius, int startAngle, int sweepAngle, boolean clockwise);

    public void drawTextOutlined(String text, int x, int y, int anchor, int outlineColor, int textColor);

    /**
     * The anchor takes the bits listed in the header, e.g. 1 | 32 puts x at the text's horizontal
     * centre and y at its bottom.
     */
    public void drawText(String text, int x, int y, int anchor);

    public void drawText(String text, int x, int y, int width, int anchor);

    public void drawTextWrapped(String text, int x, int y, int width, int height, int flags);
}
