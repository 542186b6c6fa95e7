/*
 * Implements a Graphics drawing surface on libGDX. Callers give coordinates with a top-left
 * origin; each draw adds the accumulated translation, tests and trims the shape against a clip
 * rectangle, then flips y with screenHeight - y into GL's bottom-up space before handing it to a
 * SpriteBatch or ShapeRenderer. clipRegion writes the trimmed region into shared scratch fields
 * that the calling draw method reads straight after, so each draw must follow its own clipRegion
 * call. Sprites, solid fills, lines and text share one SpriteBatch; arcs end it and use the
 * ShapeRenderer, and the shapeRendering flag tells the next batch draw to begin the batch again.
 * Colour, tint and a global alpha are kept as packed ARGB ints, and pushState/popState save and
 * restore one level of them along with the translation and clips.
 */
package com.melleZa.blackSMA.canvas;

import android.graphics.Rect;
import android.opengl.GLES20;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;

public class CanvasRenderer implements Graphics {
    /**
     * Static, so every instance shares them; they start at the size Gdx reports when the class is
     * loaded and are replaced by setViewport.
     */
    public static int screenWidth = Gdx.graphics.getWidth();
    public static int screenHeight = Gdx.graphics.getHeight();

    /**
     * Maps the caller's rotation argument to the case index used by clipRegion and
     * drawRotatedRegion; for example rotation 1 selects case 6 and rotation 3 selects case 5. An
     * argument outside 0..7 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] rotationMap = {0, 6, 3, 5, 2, 1, 7, 4};

    /**
     * batchBegun mirrors whether spriteBatch.begin has run without a matching end; shapeRendering
     * is set by drawArc after it ends the batch, and stays true until the next batch draw begins
     * it again.
     */
    private boolean batchBegun;
    private boolean shapeRendering;

    /**
     * With drawX, drawY, srcX and regionWidth, these hold the region last produced by clipRegion
     * or copied in drawRegion; they are scratch values, valid only within the draw call that
     * filled them.
     */
    private int drawHeight;
    private int regionY;
    private int srcX;

    /**
     * Factors from clip coordinates to GL pixels; applyScissor is the only reader, so drawn
     * geometry itself is not scaled by them.
     */
    private static double scaleX = 1;
    private static double scaleY = 1;

    private float drawX;
    private float drawY;

    private PolygonSpriteBatch maskBatch;
    private ShapeRenderer shapeRenderer;
    private SpriteBatch spriteBatch;

    private Texture texture;
    private int regionWidth;
    private TextFont defaultFont;
    private TextFont currentFont;

    /**
     * -1 means no custom shader is set; setShader compares against this so a repeated call with
     * the same index leaves the batches alone.
     */
    private int currentShader = -1;
    /**
     * Set whenever a draw applies the scissor box; flush checks it to push pending sprites out
     * before the box changes.
     */
    private boolean scissorSet = false;
    private ShaderProgram[] shaders = null;
    /**
     * tintColor is the batch colour for textures, color is used for shapes, text and solid fills,
     * and alpha (0..255) scales the alpha channel of both.
     */
    private int tintColor;
    private int alpha = 255;
    private int color;
    private int translateX = 0;
    private int translateY = 0;
    /**
     * Clip rectangles in absolute coordinates with a top-left origin; previousClipRect is the
     * single level that restoreClip returns to.
     */
    private Rect clipRect = new Rect();
    private Rect previousClipRect = new Rect();

    // What pushState saved: one level, like the clip.
    private int savedColor;
    private int savedAlpha;
    private int savedTint;
    private int savedTranslateX;
    private int savedTranslateY;
    private Rect savedClipRect = new Rect();
    private Rect savedPreviousClipRect = new Rect();

    /**
     * Scratch buffer for drawArc, one point per degree; 361 entries because drawArc caps
     * sweepAngle at 361.
     */
    private static float[][] circlePoints = new float[361][2];

    /**
     * Because the fields are static, this changes the scissor scaling of every instance.
     */
    public static void setScale(double scaleXParam, double scaleYParam) {
        scaleX = scaleXParam;
        scaleY = scaleYParam;
    }

    /**
     * The renderers must exist before setColor and setTint run, since both push the colour into
     * them. tintColor starts at 0, so setTint sees white as a change and applies it, leaving
     * textures drawn with their own colours.
     */
    public CanvasRenderer() {
        spriteBatch = new SpriteBatch();
        shapeRenderer = new ShapeRenderer();
        maskBatch = new PolygonSpriteBatch();
        int initialColor = Color.WHITE.toIntBits();
        setColor(initialColor);
        setTint(initialColor);
        loadTexture();
    }

    private void loadTexture() {
        // The path is built by ResourcePaths.appendRoot and read from the app's internal assets;
        // the texture is the solid source stretched by drawLine, drawTextureRect and
        // drawRectBorder.
        String texturePath = ResourcePaths.appendRoot(new StringBuilder()).toString();
        texture = new Texture(Gdx.files.internal(texturePath));
        // Linear filtering for both minification and magnification, so scaled sprites are
        // interpolated.
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * setShader(0) and setShader(1) read this array, so this must run before either is called.
     */
    public void loadShaders() {
        shaders = new ShaderProgram[2];
        shaders[0] = com.melleZa.blackSMA.render.shaders.ShaderLoader.load("grayscale", "grayscale");
        shaders[1] = com.melleZa.blackSMA.render.shaders.ShaderLoader.load("brightness", "brightness");
    }

    /**
     * The batch and shape renderer stay owned by this renderer and are released by dispose.
     */
    public SpriteBatch getSpriteBatch() {
        return spriteBatch;
    }

    public ShapeRenderer getShapeRenderer() {
        return shapeRenderer;
    }

    /**
     * The flag keeps repeated calls from calling begin twice, which SpriteBatch rejects; endBatch
     * is likewise a no-op when nothing was begun.
     */
    @Override
    public void beginBatch() {
        if (!batchBegun) {
            spriteBatch.begin();
            batchBegun = true;
        }
    }

    @Override
    public void endBatch() {
        if (batchBegun) {
            spriteBatch.end();
            batchBegun = false;
        }
    }

    /**
     * Indices 0 and 1 pick the loaded programs; any other value, including -1, gives both batches
     * their default shader. Both batches always get the same choice.
     */
    @Override
    public void setShader(int shaderIndex) {
        if (currentShader != shaderIndex) {
            if (shaderIndex > -1 && shaderIndex < 2) {
                spriteBatch.setShader(shaders[shaderIndex]);
                maskBatch.setShader(shaders[shaderIndex]);
            } else {
                spriteBatch.setShader(null);
                maskBatch.setShader(null);
            }
            currentShader = shaderIndex;
        }
    }

    /**
     * Releases the GL resources; each field is nulled after disposal, so a second call skips what
     * was already released.
     */
    @Override
    public void dispose() {
        clipRect = null;
        if (texture != null) {
            texture.dispose();
            texture = null;
        }
        if (spriteBatch != null) {
            spriteBatch.dispose();
            spriteBatch = null;
        }
        if (shapeRenderer != null) {
            shapeRenderer.dispose();
            shapeRenderer = null;
        }
        if (maskBatch != null) {
            maskBatch.dispose();
            maskBatch = null;
        }
        if (shaders != null) {
            for (ShaderProgram shader : shaders) {
                if (shader != null) {
                    shader.dispose();
                }
            }
            shaders = null;
        }
    }

    /**
     * Both clips become the whole viewport, which is exactly what isFullScreenClip tests for, so
     * later draws skip CPU trimming and scissoring until setClip narrows the clip.
     */
    public void setViewport(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        clipRect.left = 0;
        clipRect.top = 0;
        clipRect.right = width;
        clipRect.bottom = height;
        previousClipRect.left = 0;
        previousClipRect.top = 0;
        previousClipRect.right = width;
        previousClipRect.bottom = height;
    }

    @Override
    public int getTranslateX() {
        return translateX;
    }

    @Override
    public int getTranslateY() {
        return translateY;
    }

    @Override
    public int getWidth() {
        return screenWidth;
    }

    @Override
    public int getHeight() {
        return screenHeight;
    }

    @Override
    public Font getDefaultFont() {
        return defaultFont;
    }

    @Override
    public Font getFont() {
        return currentFont;
    }

    /**
     * Both the default and the current font become the newly created font.
     */
    public void loadFont(String fontPath) {
        TextFont.load(fontPath);
        defaultFont = (TextFont) TextFont.create();
        currentFont = defaultFont;
    }

    @Override
    public void drawRegion(TileSet tileSet, float x, float y, int srcX, int srcY, int regionWidth, int regionHeight, int transform, int rotation, float scaleXParam, float scaleYParam, float rotationAngle, float originXParam, float originYParam, byte alphaMask) {
        // The tile set must be a TextureTileSet, or the cast throws ClassCastException; without a
        // texture nothing is drawn.
        Texture texture = ((TextureTileSet) tileSet).getTexture();
        if (texture == null) {
            return;
        }
        int rotationIndex = rotationMap[rotation];
        // A negative source start is moved to 0 without shrinking the region, so the region still
        // reads regionWidth pixels from the edge.
        if (srcX < 0) {
            srcX = 0;
        }
        if (srcY < 0) {
            srcY = 0;
        }
        // Trims the source region to the tile set's bounds, e.g. an image 64 wide with srcX 48 and
        // regionWidth 32 overflows by 16, leaving a width of 16.
        int clippedSrcRight = srcX + regionWidth - tileSet.getWidth();
        if (clippedSrcRight > 0) {
            regionWidth -= clippedSrcRight;
        }
        int clippedSrcBottom = srcY + regionHeight - tileSet.getHeight();
        if (clippedSrcBottom > 0) {
            regionHeight -= clippedSrcBottom;
        }
        float transformedX = (scaleXParam > 1.0F ? translateX : translateX) + x;
        float transformedY = (scaleYParam > 1.0F ? translateY : translateY) + y;
        // Three paths: unrotated under a narrowed clip, clipRegion trims the source on the CPU and
        // may reject the draw; rotated under a narrowed clip, the full region is drawn inside the
        // scissor box; under a full-screen clip, the full region is drawn without either.
        boolean fullScreenClip = isFullScreenClip();
        if (rotationAngle == 0.0F && !fullScreenClip) {
            if (clipRegion(transformedX, transformedY, srcX, srcY, regionWidth, regionHeight, clipRect, rotationIndex, scaleXParam, scaleYParam)) {
                return;
            }
        } else {
            drawX = transformedX;
            drawY = transformedY;
            this.srcX = srcX;
            regionY = srcY;
            this.regionWidth = regionWidth;
            drawHeight = regionHeight;
            if (!fullScreenClip) {
                applyScissor();
                scissorSet = true;
            }
        }
        // Both branches above filled the scratch fields, so they are read here rather than the
        // local arguments.
        drawRotatedRegion(texture, this.srcX, regionY, this.regionWidth, drawHeight, rotationIndex, drawX, drawY, transform, scaleXParam, scaleYParam, rotationAngle, originXParam, originYParam, alphaMask);
    }

    /**
     * Only an exact match counts; a clip that is offset, smaller or even larger than the screen is
     * treated as narrowed.
     */
    private boolean isFullScreenClip() {
        return clipRect.left == 0 && clipRect.top == 0 && clipRect.width() == screenWidth && clipRect.height() == screenHeight;
    }

    /**
     * Clip values already include the translation that was active when setClip ran.
     */
    @Override
    public int getClipX() {
        return clipRect.left;
    }

    @Override
    public int getClipY() {
        return clipRect.top;
    }

    @Override
    public int getClipWidth() {
        return clipRect.width();
    }

    @Override
    public int getClipHeight() {
        return clipRect.height();
    }

    @Override
    public int getPreviousClipX() {
        return previousClipRect.left;
    }

    @Override
    public int getPreviousClipY() {
        return previousClipRect.top;
    }

    @Override
    public int getPreviousClipWidth() {
        return previousClipRect.width();
    }

    @Override
    public int getPreviousClipHeight() {
        return previousClipRect.height();
    }

    /**
     * Translation accumulates; callers undo it by translating back or through popState.
     */
    @Override
    public void translate(int x, int y) {
        translateX += x;
        translateY += y;
    }

    /**
     * The current clip is saved as the one level restoreClip returns to. The new rectangle is
     * offset by the current translation and replaces the clip rather than intersecting it, e.g.
     * after translate(10, 20), setClip(0, 0, 100, 50) gives (10,20)-(110,70). No scissor is
     * applied here; draws and restoreClip do that.
     */
    @Override
    public void setClip(int x, int y, int width, int height) {
        previousClipRect.left = clipRect.left;
        previousClipRect.top = clipRect.top;
        previousClipRect.right = clipRect.right;
        previousClipRect.bottom = clipRect.bottom;
        clipRect.left = translateX + x;
        clipRect.top = translateY + y;
        clipRect.right = clipRect.left + width;
        clipRect.bottom = clipRect.top + height;
    }

    /**
     * Takes absolute edges with no translation added, unlike setClip.
     */
    @Override
    public void setPreviousClip(int left, int top, int right, int bottom) {
        previousClipRect.left = left;
        previousClipRect.top = top;
        previousClipRect.right = right;
        previousClipRect.bottom = bottom;
    }

    /**
     * Only one level is kept, so a second call leaves the same clip. flush then renders pending
     * sprites under the old scissor before setting the restored one.
     */
    @Override
    public void restoreClip() {
        clipRect.left = previousClipRect.left;
        clipRect.top = previousClipRect.top;
        clipRect.right = previousClipRect.right;
        clipRect.bottom = previousClipRect.bottom;
        flush();
    }

    /**
     * A single slot: a second push overwrites the first.
     */
    @Override
    public void pushState() {
        savedColor = color;
        savedAlpha = alpha;
        savedTint = tintColor;
        savedTranslateX = translateX;
        savedTranslateY = translateY;
        savedClipRect.set(clipRect);
        savedPreviousClipRect.set(previousClipRect);
    }

    /**
     * Besides colour state it restores translation and both clips, then flushes so the restored
     * clip takes effect as the scissor.
     */
    @Override
    public void popState() {
        // Alpha first, since the colour and tint are scaled by it.
        setAlpha(savedAlpha);
        setColor(savedColor);
        setTint(savedTint);
        translateX = savedTranslateX;
        translateY = savedTranslateY;
        clipRect.set(savedClipRect);
        previousClipRect.set(savedPreviousClipRect);
        flush();
    }

    /**
     * Converts the clip to GL pixels, e.g. screenHeight 480, clip (10,20)-(110,70) and scale 2
     * give heightBelowClip 410 and glScissor(20, 820, 200, 100). The int casts truncate fractional
     * results.
     */
    private void applyScissor() {
        int left = clipRect.left;
        int top = clipRect.top;
        int right = clipRect.right;
        int bottom = clipRect.bottom;
        int regionWidth = right - left;
        int regionHeight = bottom - top;
        // GL scissor origin is the bottom-left corner
        double heightBelowClip = screenHeight - bottom;
        double scaledX = left * scaleX;
        double scaledY = heightBelowClip * scaleY;
        double scaledWidth = regionWidth * scaleX;
        double scaledHeight = regionHeight * scaleY;
        Gdx.gl.glScissor((int) scaledX, (int) scaledY, (int) scaledWidth, (int) scaledHeight);
    }

    /**
     * Pending sprites are flushed only when a scissored draw happened since the last flush, so
     * they render under the old box before the new one is set. The batch is then ended and begun
     * again unless arcs are being drawn, which leaves it begun.
     */
    private void flush() {
        if (scissorSet) {
            spriteBatch.flush();
            maskBatch.flush();
            scissorSet = false;
        }
        applyScissor();
        if (!shapeRendering) {
            endBatch();
            beginBatch();
        }
    }

    @Override
    public void setFont(Font fontWrapper) {
        currentFont = (TextFont) fontWrapper;
    }

    /**
     * The alpha channel is scaled by the global alpha: channel/255 * alpha/255 = channel * alpha /
     * 65025, e.g. channel 128 with alpha 255 gives about 0.502. The tint is untouched, so textures
     * keep their colour; the font cache is updated only once a font is loaded.
     */
    @Override
    public void setColor(int colorValue) {
        color = colorValue;
        float alphaFactor = (colorValue >> 24 & 255) * (alpha / 65025.0F);
        float red = (colorValue >> 16 & 255) / 255.0F;
        float green = (colorValue >> 8 & 255) / 255.0F;
        float blue = (colorValue & 255) / 255.0F;
        shapeRenderer.setColor(red, green, blue, alphaFactor);
        if (currentFont != null) {
            currentFont.getCache().setColor(red, green, blue, alphaFactor);
        }
    }

    /**
     * Skipped when unchanged. Recomputes both the shape/font colour and the batch tint from the
     * stored ints, scaling only their alpha channels; red, green and blue are never scaled.
     */
    @Override
    public void setAlpha(int alphaValue) {
        if (alpha != alphaValue) {
            alpha = alphaValue;
            float alphaFactor = alpha / 65025.0F;
            float alphaComponent = (color >> 24 & 255) * alphaFactor;
            float redComponent = (color >> 16 & 255) / 255.0F;
            float greenComponent = (color >> 8 & 255) / 255.0F;
            float blueComponent = (color & 255) / 255.0F;
            shapeRenderer.setColor(redComponent, greenComponent, blueComponent, alphaComponent);
            if (currentFont != null) {
                currentFont.getCache().setColor(redComponent, greenComponent, blueComponent, alphaComponent);
            }
            float tintAlphaComponent = (tintColor >> 24 & 255) * alphaFactor;
            float tintRedComponent = (tintColor >> 16 & 255) / 255.0F;
            float tintGreenComponent = (tintColor >> 8 & 255) / 255.0F;
            float tintBlueComponent = (tintColor & 255) / 255.0F;
            spriteBatch.setColor(tintRedComponent, tintGreenComponent, tintBlueComponent, tintAlphaComponent);
            maskBatch.setColor(tintRedComponent, tintGreenComponent, tintBlueComponent, tintAlphaComponent);
        }
    }

    /**
     * Components are expected in 0..255; they are added after shifting, so a larger value carries
     * into the next channel, e.g. red 256 adds 1 to the alpha byte.
     */
    @Override
    public void setColorRgba(int alpha, int red, int green, int blue) {
        color = (alpha << 24) + (red << 16) + (green << 8) + blue;
        float alphaFactor = alpha * (this.alpha / 65025.0F);
        float redComponent = red / 255.0F;
        float greenComponent = green / 255.0F;
        float blueComponent = blue / 255.0F;
        shapeRenderer.setColor(redComponent, greenComponent, blueComponent, alphaFactor);
        if (currentFont != null) {
            currentFont.getCache().setColor(redComponent, greenComponent, blueComponent, alphaFactor);
        }
    }

    /**
     * Skipped when the packed value is unchanged; both batches always get the same tint, scaled by
     * the global alpha as in setColor.
     */
    @Override
    public void setTint(int tintValue) {
        if (tintColor != tintValue) {
            float alpha = (tintValue >> 24 & 255) * (this.alpha / 65025.0F);
            float red = (tintValue >> 16 & 255) / 255.0F;
            float green = (tintValue >> 8 & 255) / 255.0F;
            float blue = (tintValue & 255) / 255.0F;
            tintColor = tintValue;
            spriteBatch.setColor(red, green, blue, alpha);
            maskBatch.setColor(red, green, blue, alpha);
        }
    }

    // Stores the draw region and trims it to the clip rectangle; returns true when nothing of it is visible.
    private boolean clipRegion(float x, float y, int srcX, int srcY, int regionWidth, int regionHeight, Rect clipRect, int rotation, float scaleXParam, float scaleYParam) {
        // The fields start as an untrimmed copy of the inputs, and each case below edits them in
        // place, so a region that overflows no edge reaches the draw methods unchanged.
        drawX = x;
        drawY = y;
        this.srcX = srcX;
        regionY = srcY;
        this.regionWidth = regionWidth;
        drawHeight = regionHeight;

        // On-screen size after scaling, truncated to int, e.g. 30 * 1.5 gives 45.
        int scaledWidth = regionWidth;
        if (scaleXParam != 1.0F) {
            scaledWidth = (int) (regionWidth * scaleXParam);
        }

        int scaledHeight = regionHeight;
        if (scaleYParam != 1.0F) {
            scaledHeight = (int) (regionHeight * scaleYParam);
        }

        int clipLeft = clipRect.left;
        int clipTop = clipRect.top;
        int clipRight = clipRect.right;
        int clipBottom = clipRect.bottom;

        // Overflow past each clip edge in screen pixels, positive when the region extends past
        // that edge. They use the unscaled sizes, and the Rotated variants swap width and height
        // for the cases whose source axes run crosswise.
        float leftOverflow = clipLeft - x;
        float rightOverflow = x + regionWidth - clipRight;
        float rightOverflowRotated = x + regionHeight - clipRight;
        float topOverflow = clipTop - y;
        float bottomOverflow = regionHeight + y - clipBottom;
        float bottomOverflowRotated = regionWidth + y - clipBottom;

        // Cases 4 to 7 lay the source width along the screen's vertical axis, matching the quarter
        // turns in drawRotatedRegion, so the extents are swapped for the visibility test.
        boolean rotated = rotation == 5 || rotation == 6 || rotation == 7 || rotation == 4;
        // Touching an edge counts as outside, e.g. with clipRight 100 a region at x 100 is
        // rejected, as is one whose right end is exactly clipLeft.
        boolean outOfBounds = x >= clipRight || (rotated ? scaledHeight : scaledWidth) + x <= clipLeft || y >= clipBottom || (rotated ? scaledWidth : scaledHeight) + y <= clipTop;
        if (outOfBounds) {
            return true;
        }

        // Each case maps every screen edge to the source edge it shows: an overflow on an edge
        // showing the source start advances srcX or regionY, while one on the opposite edge only
        // shrinks the size. With a scale other than 1 the overflow is divided by the scale to
        // convert it to source pixels.
        switch (rotation) {
            case 0: {
                // A left trim moves the source start right and shrinks the width by the same
                // count, e.g. clipLeft 10, x 4, scale 1, srcX 0 and width 32 give srcX 6, width 26
                // and drawX 10.
                boolean clipLeftEdge = x < clipLeft;
                boolean clipRightEdge = x + scaledWidth > clipRight;
                if (clipLeftEdge) {
                    if (scaleXParam == 1.0F) {
                        this.srcX = (int) (this.srcX + leftOverflow);
                        this.regionWidth = (int) (this.regionWidth - leftOverflow);
                    } else {
                        float scaledLeftOverflow = leftOverflow / scaleXParam;
                        this.srcX = (int) (this.srcX + scaledLeftOverflow);
                        this.regionWidth = (int) (this.regionWidth - (clipRightEdge ? leftOverflow : scaledLeftOverflow));
                    }
                    drawX += leftOverflow;
                }
                // A right trim shrinks the width by the unscaled overflow, e.g. clipRight 100, x
                // 80 and width 32 overflow by 12, leaving 20; with a scale the remaining width is
                // then divided by it.
                if (clipRightEdge) {
                    this.regionWidth = (int) (this.regionWidth - rightOverflow);
                    if (scaleXParam != 1.0F) {
                        this.regionWidth = (int) (this.regionWidth / scaleXParam);
                    }
                }
                // The vertical axis follows the same pattern, with regionY and drawHeight in place
                // of srcX and regionWidth.
                boolean clipTopEdge = y < clipTop;
                boolean clipBottomEdge = y + scaledHeight > clipBottom;
                if (clipTopEdge) {
                    if (scaleYParam == 1.0F) {
                        this.regionY = (int) (this.regionY + topOverflow);
                        drawHeight = (int) (drawHeight - topOverflow);
                    } else {
                        float scaledTopOverflow = topOverflow / scaleYParam;
                        this.regionY = (int) (this.regionY + scaledTopOverflow);
                        drawHeight = (int) (drawHeight - (clipBottomEdge ? topOverflow : scaledTopOverflow));
                    }
                    drawY += topOverflow;
                }
                if (clipBottomEdge) {
                    drawHeight = (int) (drawHeight - bottomOverflow);
                    if (scaleYParam != 1.0F) {
                        drawHeight = (int) (drawHeight / scaleYParam);
                    }
                }
                break;
            }
            case 1: {
                // Horizontal trims match case 0, but the vertical axis is reversed: a bottom
                // overflow advances regionY and a top overflow only shrinks drawHeight. A right or
                // top trim also shifts drawX or drawY.
                if (x < clipLeft) {
                    if (scaleXParam == 1.0F) {
                        this.srcX = (int) (this.srcX + leftOverflow);
                        this.regionWidth = (int) (this.regionWidth - leftOverflow);
                    } else {
                        float scaledLeftOverflow = leftOverflow / scaleXParam;
                        this.srcX = (int) (this.srcX + scaledLeftOverflow);
                        this.regionWidth = (int) (this.regionWidth - scaledLeftOverflow);
                    }
                }
                float rightDifference = x + scaledWidth - clipRight;
                if (rightDifference > 0.0F) {
                    drawX -= rightDifference;
                    this.regionWidth = (int) (this.regionWidth - (scaleXParam != 1.0F ? rightDifference / scaleXParam : rightOverflow));
                }
                if (y < clipTop) {
                    drawHeight = (int) (drawHeight - (scaleYParam == 1.0F ? topOverflow : topOverflow / scaleYParam));
                    drawY += topOverflow * 2.0F;
                }
                float bottomDifference = scaledHeight + y - clipBottom;
                if (bottomDifference > 0.0F) {
                    if (scaleYParam == 1.0F) {
                        regionY = (int) (regionY + bottomOverflow);
                        drawHeight = (int) (drawHeight - bottomOverflow);
                    } else {
                        float scaledBottomDifference = bottomDifference / scaleYParam;
                        regionY = (int) (regionY + scaledBottomDifference);
                        drawHeight = (int) (drawHeight - scaledBottomDifference);
                    }
                    drawY += bottomDifference;
                }
                break;
            }
            case 2: {
                // Here the horizontal axis is reversed: a right overflow advances srcX and a left
                // overflow only shrinks the width; the vertical axis matches case 0.
                if (x < clipLeft) {
                    this.regionWidth = (int) (this.regionWidth - (scaleXParam == 1.0F ? leftOverflow : leftOverflow / scaleXParam));
                    drawX += leftOverflow;
                }
                float rightDifference = x + scaledWidth - clipRight;
                if (rightDifference > 0.0F) {
                    if (scaleXParam == 1.0F) {
                        this.srcX = (int) (this.srcX + rightOverflow);
                        this.regionWidth = (int) (this.regionWidth - rightOverflow);
                    } else {
                        float scaledRightDifference = rightDifference / scaleXParam;
                        this.srcX = (int) (this.srcX + scaledRightDifference);
                        this.regionWidth = (int) (this.regionWidth - scaledRightDifference);
                    }
                }
                if (y < clipTop) {
                    if (scaleYParam == 1.0F) {
                        regionY = (int) (regionY + topOverflow);
                        drawHeight = (int) (drawHeight - topOverflow);
                    } else {
                        float scaledTopOverflow = topOverflow / scaleYParam;
                        regionY = (int) (regionY + scaledTopOverflow);
                        drawHeight = (int) (drawHeight - scaledTopOverflow);
                    }
                    drawY += topOverflow;
                }
                if (scaledHeight + y > clipBottom) {
                    drawHeight = (int) (drawHeight - bottomOverflow);
                    if (scaleYParam != 1.0F) {
                        drawHeight = (int) (drawHeight / scaleYParam);
                    }
                }
                break;
            }
            case 3: {
                // Both axes are reversed: right and bottom overflows advance srcX and regionY,
                // while left and top overflows only shrink the size.
                if (x < clipLeft) {
                    this.regionWidth = (int) (this.regionWidth - (scaleXParam != 1.0F ? leftOverflow / scaleXParam : leftOverflow));
                }
                float rightDifference = x + scaledWidth - clipRight;
                if (rightDifference > 0.0F) {
                    if (scaleXParam == 1.0F) {
                        drawX -= rightOverflow;
                        this.srcX = (int) (this.srcX + rightOverflow);
                        this.regionWidth = (int) (this.regionWidth - rightOverflow);
                    } else {
                        float scaledRightDifference = rightDifference / scaleXParam;
                        drawX -= rightDifference;
                        this.srcX = (int) (this.srcX + scaledRightDifference);
                        this.regionWidth = (int) (this.regionWidth - scaledRightDifference);
                    }
                }
                if (y < clipTop) {
                    drawY += 2.0F * topOverflow;
                    drawHeight = (int) (drawHeight - (scaleYParam != 1.0F ? topOverflow / scaleYParam : topOverflow));
                }
                float bottomDifference = scaledHeight + y - clipBottom;
                if (bottomDifference > 0.0F) {
                    if (scaleYParam == 1.0F) {
                        drawY += bottomOverflow;
                        regionY = (int) (regionY + bottomOverflow);
                        drawHeight = (int) (drawHeight - bottomOverflow);
                    } else {
                        float scaledBottomDifference = bottomDifference / scaleYParam;
                        drawY += bottomDifference;
                        regionY = (int) (regionY + scaledBottomDifference);
                        drawHeight = (int) (drawHeight - scaledBottomDifference);
                    }
                }
                break;
            }
            case 4: {
                // Axes swapped: screen left and right overflows trim regionY and drawHeight, top
                // and bottom trim srcX and regionWidth; left and top advance the source start.
                if (x < clipLeft) {
                    if (scaleYParam == 1.0F) {
                        regionY = (int) (regionY + leftOverflow);
                        drawHeight = (int) (drawHeight - leftOverflow);
                    } else {
                        float scaledLeftOverflow = leftOverflow / scaleYParam;
                        regionY = (int) (regionY + scaledLeftOverflow);
                        drawHeight = (int) (drawHeight - scaledLeftOverflow);
                    }
                }
                // The screen width of this orientation is the scaled source height, so the right
                // test uses scaledHeight.
                float rightDifference = x + scaledHeight - clipRight;
                if (rightDifference > 0.0F) {
                    drawX -= rightDifference;
                    drawHeight = (int) (drawHeight - (scaleYParam != 1.0F ? rightDifference / scaleYParam : rightOverflowRotated));
                }
                if (y < clipTop) {
                    if (scaleXParam != 1.0F) {
                        float scaledTopOverflow = topOverflow / scaleXParam;
                        this.srcX = (int) (this.srcX + scaledTopOverflow);
                        this.regionWidth = (int) (this.regionWidth - scaledTopOverflow);
                    } else {
                        this.srcX = (int) (this.srcX + topOverflow);
                        this.regionWidth = (int) (this.regionWidth - topOverflow);
                    }
                }
                float bottomDifference = scaledWidth + y - clipBottom;
                if (bottomDifference > 0.0F) {
                    drawY -= bottomDifference;
                    this.regionWidth = (int) (this.regionWidth - (scaleXParam != 1.0F ? bottomDifference / scaleXParam : bottomOverflowRotated));
                }
                break;
            }
            case 5: {
                // Axes swapped as in case 4, but right and top overflows advance the source start;
                // left and bottom only shrink it.
                boolean clipLeftEdge = x < clipLeft;
                boolean clipRightEdge = x + scaledHeight - clipRight > 0.0F;
                float rightDifference = x + scaledHeight - clipRight;
                if (clipLeftEdge) {
                    drawHeight = (int) (drawHeight - (!clipRightEdge && scaleYParam != 1.0F ? leftOverflow / scaleYParam : leftOverflow));
                }
                if (clipRightEdge) {
                    if (scaleYParam == 1.0F) {
                        regionY = (int) (regionY + rightOverflowRotated);
                        drawHeight = (int) (drawHeight - rightOverflowRotated);
                    } else {
                        float scaledRightDifference = rightDifference / scaleYParam;
                        regionY = (int) (regionY + scaledRightDifference);
                        drawHeight = (int) (drawHeight - scaledRightDifference);
                    }
                    drawX -= rightDifference;
                }
                boolean clipTopEdge = y < clipTop;
                boolean clipBottomEdge = y + scaledWidth - clipBottom > 0.0F;
                float bottomDifference = y + scaledWidth - clipBottom;
                if (clipTopEdge) {
                    if (scaleXParam == 1.0F) {
                        this.srcX = (int) (this.srcX + topOverflow);
                        this.regionWidth = (int) (this.regionWidth - topOverflow);
                    } else {
                        float scaledTopOverflow = topOverflow / scaleXParam;
                        this.srcX = (int) (this.srcX + scaledTopOverflow);
                        this.regionWidth = (int) (this.regionWidth - (clipBottomEdge ? topOverflow : scaledTopOverflow));
                    }
                }
                if (clipBottomEdge) {
                    if (scaleXParam == 1.0F) {
                        drawY -= bottomOverflowRotated;
                        this.regionWidth = (int) (this.regionWidth - bottomOverflowRotated);
                    } else {
                        drawY -= bottomDifference;
                        this.regionWidth = (int) (this.regionWidth - bottomOverflowRotated);
                        this.regionWidth = (int) (this.regionWidth / scaleXParam);
                    }
                }
                break;
            }
            case 6: {
                // Axes swapped; left and bottom overflows advance regionY and srcX, while right
                // and top only shrink the size.
                boolean clipLeftEdge = x < clipLeft;
                boolean clipRightEdge = x + scaledHeight > clipRight;
                if (clipLeftEdge) {
                    if (scaleYParam == 1.0F) {
                        regionY = (int) (regionY + leftOverflow);
                        drawHeight = (int) (drawHeight - leftOverflow);
                    } else {
                        float scaledLeftOverflow = leftOverflow / scaleYParam;
                        regionY = (int) (regionY + scaledLeftOverflow);
                        drawHeight = (int) (drawHeight - scaledLeftOverflow);
                    }
                    drawX += leftOverflow;
                }
                if (clipRightEdge) {
                    if (scaleYParam == 1.0F) {
                        drawHeight = (int) (drawHeight - rightOverflowRotated);
                    } else {
                        drawHeight = (int) (drawHeight - (clipLeftEdge ? rightOverflowRotated / scaleYParam : rightOverflowRotated));
                        drawHeight = (int) (drawHeight / scaleYParam);
                    }
                }
                if (y < clipTop) {
                    this.regionWidth = (int) (this.regionWidth - (scaleYParam == 1.0F ? topOverflow : topOverflow / scaleYParam));
                    drawY += topOverflow;
                }
                float bottomDifference = scaledWidth + y - clipBottom;
                if (bottomDifference > 0.0F) {
                    if (scaleXParam == 1.0F) {
                        this.srcX = (int) (this.srcX + bottomOverflowRotated);
                        this.regionWidth = (int) (this.regionWidth - bottomOverflowRotated);
                    } else {
                        float scaledBottomDifference = bottomDifference / scaleXParam;
                        this.srcX = (int) (this.srcX + scaledBottomDifference);
                        this.regionWidth = (int) (this.regionWidth - scaledBottomDifference);
                    }
                }
                break;
            }
            case 7: {
                // Axes swapped; right and bottom overflows advance regionY and srcX, while left
                // and top only shrink the size.
                if (x < clipLeft) {
                    drawX += leftOverflow;
                    drawHeight = (int) (drawHeight - (scaleYParam != 1.0F ? leftOverflow / scaleYParam : leftOverflow));
                }
                float rightDifference = x + scaledHeight - clipRight;
                if (rightDifference > 0.0F) {
                    if (scaleYParam == 1.0F) {
                        regionY = (int) (regionY + rightOverflowRotated);
                        drawHeight = (int) (drawHeight - rightOverflowRotated);
                    } else {
                        float scaledRightDifference = rightDifference / scaleYParam;
                        regionY = (int) (regionY + scaledRightDifference);
                        drawHeight = (int) (drawHeight - scaledRightDifference);
                    }
                }
                if (y < clipTop) {
                    drawY += topOverflow;
                    this.regionWidth = (int) (this.regionWidth - (scaleXParam != 1.0F ? topOverflow / scaleXParam : topOverflow));
                }
                float bottomDifference = scaledWidth + y - clipBottom;
                if (bottomDifference > 0.0F) {
                    if (scaleXParam == 1.0F) {
                        this.srcX = (int) (this.srcX + bottomOverflowRotated);
                        this.regionWidth = (int) (this.regionWidth - bottomOverflowRotated);
                    } else {
                        float scaledBottomDifference = bottomDifference / scaleXParam;
                        this.srcX = (int) (this.srcX + scaledBottomDifference);
                        this.regionWidth = (int) (this.regionWidth - scaledBottomDifference);
                    }
                }
                break;
            }
            // drawRegion only produces 0..7 through rotationMap, and the other callers pass 0.
            default:
                break;
        }
        // A region is rejected only when wholly outside; a partly visible one always returns
        // false, however narrow the trimmed part.
        return false;
    }

    @Override
    public void drawLine(int x1, int y1, int x2, int y2, int thickness) {
        // Nothing is drawn when the colour is fully transparent, the thickness is 0 or the solid
        // texture is missing.
        int colorAlpha = color >> 24 & 255;
        if (colorAlpha != 0 && thickness != 0 && texture != null) {
            // The bounding box serves only the clip test; the line itself is drawn from (x1, y1)
            // at full length.
            int left = translateX + Math.min(x1, x2);
            int top = translateY + Math.min(y1, y2);
            int width = Math.abs(x1 - x2);
            int height = Math.abs(y1 - y2);
            float drawLeft = left;
            float drawTop = top;
            if (clipRegion(drawLeft, drawTop, 0, 0, width, height, clipRect, 0, 1.0F, 1.0F)) {
                return;
            }

            // Blending is only switched on for partly transparent colour, once the line is known
            // to be drawn, and is always switched off again before returning.
            if (colorAlpha < 255) {
                Gdx.gl.glEnable(GLES20.GL_BLEND);
            }
            if (shapeRendering) {
                beginBatch();
            }

            // The trimmed fields are not used for drawing here, so any change to them means the
            // line crosses the clip and only the scissor box can cut it.
            boolean needsScissor = drawLeft != drawX || drawTop != drawY || regionWidth != width || drawHeight != height;
            if (needsScissor) {
                applyScissor();
                scissorSet = true;
            }

            // The solid texture takes the current colour through the batch tint, which is restored
            // afterwards so later texture draws keep their own tint.
            int previousTint = tintColor;
            setTint(color);

            // The angle is converted from radians to degrees and negated because screen y grows
            // down while GL y grows up, e.g. (0,0) to (10,10) gives -45.
            float rotation = (float) (-Math.atan2(y2 - y1, x2 - x1) * 57.29577951308232);
            // Length is sqrt(w*w + h*h), e.g. a 3 by 4 box gives 5.
            float lineLength = (float) Math.pow(width * width + height * height, 0.5);
            // One texel at (0,0) is stretched to length by thickness and turned about its origin
            // at the first endpoint.
            spriteBatch.draw(texture, translateX + x1, screenHeight - translateY - y1, 0.0f, 0.0f, lineLength, thickness, 1.0f, 1.0f, rotation, 0, 0, 1, 1, false, false);

            setTint(previousTint);
            // Marks the batch as active again for the next draw.
            shapeRendering = false;
            if (colorAlpha < 255) {
                Gdx.gl.glDisable(GLES20.GL_BLEND);
            }
        }
    }

    /**
     * Unlike drawLine, this draws the trimmed fields, so clipping is exact on the CPU and no
     * scissor is needed.
     */
    @Override
    public void drawTextureRect(int x, int y, int width, int height) {
        int alphaValue = color >> 24 & 255;
        if (alphaValue != 0 && width != 0 && height != 0 && texture != null) {
            float drawLeft = translateX + x;
            float drawTop = translateY + y;
            if (clipRegion(drawLeft, drawTop, 0, 0, width, height, clipRect, 0, 1.0F, 1.0F)) {
                return;
            }

            if (alphaValue < 255) {
                Gdx.gl.glEnable(GLES20.GL_BLEND);
            }

            if (shapeRendering) {
                beginBatch();
            }

            int previousTint = tintColor;
            setTint(color);
            // GL y of the bottom edge is screenHeight - drawY - drawHeight, e.g. 480 - 20 - 50 =
            // 410.
            spriteBatch.draw(texture, drawX, screenHeight - drawHeight - drawY, regionWidth, drawHeight);
            setTint(previousTint);
            shapeRendering = false;
            if (alphaValue < 255) {
                Gdx.gl.glDisable(GLES20.GL_BLEND);
            }
        }
    }

    /**
     * The border is built from the trimmed rectangle, so where the rectangle is clipped a border
     * line is drawn along the clip edge.
     */
    @Override
    public void drawRectBorder(int x, int y, int width, int height) {
        int alphaValue = color >> 24 & 255;
        if (alphaValue != 0 && width != 0 && height != 0 && texture != null) {
            float drawLeft = translateX + x;
            float drawTop = translateY + y;
            if (clipRegion(drawLeft, drawTop, 0, 0, width, height, clipRect, 0, 1.0F, 1.0F)) {
                return;
            }

            if (alphaValue < 255) {
                Gdx.gl.glEnable(GLES20.GL_BLEND);
            }

            if (shapeRendering) {
                beginBatch();
            }

            int previousTint = tintColor;
            setTint(color);

            // Four 1-pixel strips: the first sits at the rectangle's screen bottom edge (its
            // lowest GL row), the second at its screen top row, then the left and right columns.
            spriteBatch.draw(texture, drawX, screenHeight - drawHeight - drawY, regionWidth, 1.0F);
            spriteBatch.draw(texture, drawX, screenHeight - drawY - 1.0F, regionWidth, 1.0F);
            spriteBatch.draw(texture, drawX, screenHeight - drawHeight - drawY, 1.0F, drawHeight);
            spriteBatch.draw(texture, drawX + regionWidth - 1.0F, screenHeight - drawHeight - drawY, 1.0F, drawHeight);

            setTint(previousTint);
            shapeRendering = false;
            if (alphaValue < 255) {
                Gdx.gl.glDisable(GLES20.GL_BLEND);
            }
        }
    }

    @Override
    public void drawArc(int x, int y, int radius, int startAngle, int sweepAngle, boolean clockwise) {
        // A negative sweep draws nothing; larger sweeps are capped to the size of circlePoints.
        if (sweepAngle < 0) {
            return;
        }
        if (sweepAngle > 361) {
            sweepAngle = 361;
        }

        int alphaValue = color >> 24 & 255;
        if (alphaValue != 0 && radius != 0) {
            int drawX = translateX + x;
            int drawY = translateY + y;
            int flippedY = screenHeight - drawY;

            // Switching to the ShapeRenderer ends the batch, rendering queued sprites first so
            // they stay beneath the arc.
            if (!shapeRendering) {
                endBatch();
                shapeRendering = true;
            }

            if (alphaValue < 255) {
                Gdx.gl.glEnable(GLES20.GL_BLEND);
            }

            // One point per degree. With y flipped, increasing angles run counter-clockwise on
            // screen, so clockwise counts down from startAngle + 360, e.g. start 90 gives 450, 449
            // and onward.
            for (int i = 0; i < sweepAngle; ++i) {
                int angle = clockwise ? startAngle + 360 - i : startAngle + i;
                circlePoints[i][0] = drawX + MathUtils.cosDeg(angle) * radius;
                circlePoints[i][1] = flippedY + radius * MathUtils.sinDeg(angle);
            }

            // Filled fan of triangles around the centre point
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            // Sweep n gives n points and n - 1 triangles spanning n - 1 degrees, e.g. sweep 90
            // covers 89 degrees, so a closed circle needs 361.
            for (int i = 0; i < sweepAngle - 1; ++i) {
                shapeRenderer.triangle(drawX, flippedY, circlePoints[i][0], circlePoints[i][1], circlePoints[i + 1][0], circlePoints[i + 1][1]);
            }
            shapeRenderer.end();

            if (alphaValue < 255) {
                Gdx.gl.glDisable(GLES20.GL_BLEND);
            }
        }
    }

    @Override
    public void drawTextOutlined(String text, int x, int y, int anchor, int outlineColor, int textColor) {
        if (currentFont != null && currentFont.getCache() != null) {
            // Size is measured once and reused for all five passes.
            int textWidth = currentFont.measureWidth(text);
            int textHeight = currentFont.getLineHeight();
            int outlineAlpha = outlineColor >> 24 & 255;
            // The outline is the text drawn four times, shifted one pixel left, right, up and down
            // in outlineColor, and is skipped when that colour is fully transparent.
            if (outlineAlpha != 0) {
                setColor(outlineColor);
                drawTextAligned(text, x - 1, y, textWidth, textHeight, anchor);
                drawTextAligned(text, x + 1, y, textWidth, textHeight, anchor);
                drawTextAligned(text, x, y - 1, textWidth, textHeight, anchor);
                drawTextAligned(text, x, y + 1, textWidth, textHeight, anchor);
            }

            // The text is drawn last so it sits over the outline; the current colour is left as
            // textColor afterwards.
            setColor(textColor);
            drawTextAligned(text, x, y, textWidth, textHeight, anchor);
        }
    }

    private void drawTextAligned(String text, int x, int y, int width, int height, int anchor) {
        int alphaValue = color >> 24 & 255;
        if (alphaValue == 0) {
            return;
        }

        if (currentFont != null && currentFont.getCache() != null) {
            int textX = x + translateX;
            int textY = y + translateY;
            // Anchor bits: 2 moves the text up by half its height and 32 by its full height,
            // otherwise y is the top; 1 centres horizontally and 8 right-aligns, e.g. width 60, x
            // 100 and bit 1 give textX 70. In each pair the first bit wins.
            if ((anchor & 2) != 0) {
                textY -= height >> 1;
            } else if ((anchor & 32) != 0) {
                textY -= height;
            }

            if ((anchor & 1) != 0) {
                textX -= width >> 1;
            } else if ((anchor & 8) != 0) {
                textX -= width;
            }

            float drawLeft = textX;
            float drawTop = textY;
            // Text is never trimmed, so a partial overlap is handled by the scissor box below.
            if (clipRegion(drawLeft, drawTop, 0, 0, width, height, clipRect, 0, 1.0F, 1.0F)) {
                return;
            }

            if (shapeRendering) {
                beginBatch();
            }

            boolean needsScissor = drawLeft != drawX || drawTop != drawY || regionWidth != width || drawHeight != height;
            if (needsScissor) {
                applyScissor();
                scissorSet = true;
            }

            // The GL y is screenHeight - textY; drawLeft is textX, unchanged by clipRegion.
            currentFont.getCache().draw(spriteBatch, text, drawLeft, screenHeight - textY);
            shapeRendering = false;
        }
    }

    @Override
    public void drawText(String text, int x, int y, int anchor) {
        // currentFont must be set here, since it is measured before drawTextAligned checks it for
        // null.
        drawTextAligned(text, x, y, currentFont.measureWidth(text), currentFont.getLineHeight(), anchor);
    }

    @Override
    public void drawText(String text, int x, int y, int width, int anchor) {
        drawTextAligned(text, x, y, width, currentFont.getLineHeight(), anchor);
    }

    @Override
    public void drawTextWrapped(String text, int x, int y, int width, int height, int flags) {
        // The box (x, y, width, height) is placed at its top-left with no anchor; height is used
        // only for the clip test.
        int alphaValue = color >> 24 & 255;
        if (alphaValue == 0) {
            return;
        }

        if (currentFont != null && currentFont.getCache() != null) {
            int textX = x + translateX;
            int textY = y + translateY;
            float drawLeft = textX;
            float drawTop = textY;
            if (clipRegion(drawLeft, drawTop, 0, 0, width, height, clipRect, 0, 1.0F, 1.0F)) {
                return;
            }

            if (shapeRendering) {
                beginBatch();
            }

            boolean needsScissor = drawLeft != drawX || drawTop != drawY || regionWidth != width || drawHeight != height;
            if (needsScissor) {
                applyScissor();
                scissorSet = true;
            }

            // Flags 4096 and 8192 select other alignment values for the font cache; any other flag
            // uses the default.
            int justification;
            switch (flags) {
                case 4096:
                    justification = 1;
                    break;
                case 8192:
                    justification = 18;
                    break;
                default:
                    justification = 10;
            }

            currentFont.getCache().draw(spriteBatch, text, drawLeft, screenHeight - textY, width, justification, true);
            shapeRendering = false;
        }
    }

    private void drawRotatedRegion(Texture texture, int srcX, int srcY, int srcWidth, int srcHeight, int rotation, float x, float y, int blendMode, float scaleXParam, float scaleYParam, float rotationAngle, float originXParam, float originYParam, byte alphaMask) {
        // A byte of -1 is 255 once masked, so the override runs when the mask is less than opaque
        // or the global alpha is below 255.
        boolean useTintAlpha = alphaMask != -1 || alpha != 255;
        float previousAlpha = 0.0F;
        Color tintColor = null;

        if (useTintAlpha) {
            float alphaFactor = alpha / 65025.0F;
            // The batch's alpha becomes mask * alpha / 65025 in place of the tint's own alpha,
            // e.g. mask 128 with alpha 255 gives about 0.502, and is restored after the draw.
            tintColor = spriteBatch.getColor();
            previousAlpha = tintColor.a;
            float alphaMaskFloat = alphaMask & 255;
            tintColor.a = alphaMaskFloat * alphaFactor;
            spriteBatch.setColor(tintColor);
        }

        boolean flipX = false;
        boolean flipY = false;
        float rotationDegrees = 0.0F;

        // Each case shifts x and y so the scaled region lands at the caller's position, and picks
        // a turn and flips. y is raised by the scaled height because the draw uses screenHeight -
        // y as the GL bottom edge: with scale 1 in case 0, GL y is screenHeight - y - srcHeight.
        // The caller's angle is subtracted to account for the y flip.
        switch (rotation) {
            case 0:
                x -= (1.0F - scaleXParam) * originXParam;
                y += srcHeight * scaleYParam + (1.0F - scaleYParam) * originYParam;
                rotationDegrees = -rotationAngle;
                flipX = false;
                flipY = false;
                break;
            case 1:
                y += srcHeight * scaleYParam + (1.0F - scaleYParam) * originYParam;
                x -= (1.0F - scaleXParam) * originXParam;
                rotationDegrees = 180.0F - rotationAngle;
                flipX = true;
                flipY = false;
                break;
            case 2:
                x -= (1.0F - scaleXParam) * originXParam;
                y += srcHeight * scaleYParam + (1.0F - scaleYParam) * originYParam;
                rotationDegrees = -rotationAngle;
                flipX = true;
                flipY = false;
                break;
            case 3:
                y += srcHeight * scaleYParam + (1.0F - scaleYParam) * originYParam;
                x -= (1.0F - scaleXParam) * originXParam;
                rotationDegrees = 180.0F - rotationAngle;
                flipX = false;
                flipY = false;
                break;
            // Cases 4 to 7 add a quarter turn (90 or 270 degrees), with the origin offsets applied
            // across the swapped axes.
            case 4:
                x -= originXParam - originYParam * scaleYParam;
                y += originYParam + originXParam * scaleXParam;
                rotationDegrees = 90.0F - rotationAngle;
                flipX = true;
                flipY = false;
                break;
            case 5:
                x -= originXParam - originYParam * scaleYParam;
                y += originYParam + originXParam * scaleXParam;
                rotationDegrees = 90.0F - rotationAngle;
                flipX = true;
                flipY = true;
                break;
            case 6:
                x -= originXParam - originYParam * scaleYParam;
                rotationDegrees = 270.0F - rotationAngle;
                y += originYParam + originXParam * scaleXParam;
                flipX = true;
                flipY = true;
                break;
            case 7:
                x -= originXParam - originYParam * scaleYParam;
                rotationDegrees = 270.0F - rotationAngle;
                y += originYParam + originXParam * scaleXParam;
                flipX = true;
                flipY = false;
                break;
            default:
                break;
        }

        // Restarts the batch if drawArc ended it.
        if (shapeRendering) {
            beginBatch();
        }

        spriteBatch.draw(texture, x, screenHeight - y, originXParam, originYParam, srcWidth, srcHeight, scaleXParam, scaleYParam, rotationDegrees, srcX, srcY, srcWidth, srcHeight, flipX, flipY);

        shapeRendering = false;
        // Restores the alpha so later draws use the tint set by setTint or setAlpha.
        if (useTintAlpha) {
            tintColor.a = previousAlpha;
            spriteBatch.setColor(tintColor);
        }
    }
}
