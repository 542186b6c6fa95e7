package com.melleZa.blackSMA.canvas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.nio.charset.StandardCharsets;

/**
 * The canvas font. The font file holds the glyph size and the line height in pixels; a glyph is
 * as wide as the size, or half of it for characters before U+1100 (Latin, digits, punctuation).
 * setSize and setScale change both measures.
 */
public class TextFont implements Font {
    /**
     * Set by load and shared by every font. A font takes the size at construction, so one made
     * before load starts at size 0.
     */
    private static int loadedSize;
    private static int loadedLineHeight;

    private int size = loadedSize;
    private float scaleX = 1;
    private float scaleY = 1;
    private final Cache cache = new Cache();

    public static void load(String path) {
        // Whitespace-separated text: the first number is the glyph size and the second the line
        // height; any further values are ignored.
        String[] values = new String(Gdx.files.internal(path).readBytes(), StandardCharsets.UTF_8).trim().split("\\s+");
        loadedSize = Integer.parseInt(values[0]);
        loadedLineHeight = Integer.parseInt(values[1]);
    }

    public static Font create() {
        return new TextFont();
    }

    public Cache getCache() {
        return cache;
    }

    public int measureWidth(CharSequence text) {
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            // With size 20, "A" adds 10 and a character at or past U+1100 adds 20, so "A" followed
            // by such a character measures 30 before scaleX.
            width += text.charAt(i) < 0x1100 ? size / 2.0F : size;
        }
        // Truncated after scaling, not rounded.
        return (int) (width * scaleX);
    }

    public int getLineHeight() {
        // Scales with the size: file values 16 and 20 at size 32 give 20 * 32 / 16 = 40, then
        // times scaleY.
        return (int) ((float) loadedLineHeight * size / loadedSize * scaleY);
    }

    @Override
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Draws text in the font's colour; y is the top of the first line, growing upward.
     */
    public class Cache {
        private Color color = new Color(1, 1, 1, 1);

        public void setColor(float red, float green, float blue, float alpha) {
            // Channels run from 0 to 1, as libGDX Color takes them.
            color = new Color(red, green, blue, alpha);
        }

        public void draw(SpriteBatch batch, String text, float x, float y) {
            Gdx.record("text \"%s\" %.1f,%.1f color %s", text, x, y, color);
        }

        /**
         * Draws the text in lines of at most targetWidth when wrapping (broken at the last space
         * that fits, else before the glyph that does not), each aligned in targetWidth: 1 centre,
         * 16 right, otherwise left. A newline always starts a line.
         */
        public void draw(SpriteBatch batch, String text, float x, float y, float targetWidth, int halign, boolean wrap) {
            int start = 0;
            // Each pass takes one line from start and draws it. Empty text draws nothing, and a
            // trailing newline adds no empty line.
            while (start < text.length()) {
                int end = start;
                int lastSpace = -1;
                while (end < text.length() && text.charAt(end) != '\n') {
                    // The check end > start keeps at least one glyph on every line, so a glyph
                    // wider than targetWidth still moves the loop on.
                    if (wrap && end > start && measureWidth(text.substring(start, end + 1)) > targetWidth) {
                        break;
                    }
                    if (text.charAt(end) == ' ') {
                        lastSpace = end;
                    }
                    end++;
                }
                // Goes back to the last space only when the line stopped mid-word. lastSpace >
                // start keeps a space at the line's first position from giving an empty line.
                if (end < text.length() && text.charAt(end) != '\n' && text.charAt(end) != ' ' && lastSpace > start) {
                    end = lastSpace;
                }
                String line = text.substring(start, end);
                float space = targetWidth - measureWidth(line);
                draw(batch, line, x + ((halign & 1) != 0 ? space / 2 : (halign & 16) != 0 ? space : 0), y);
                // y grows upward, so each new line sits one line height lower.
                y -= getLineHeight();
                // Skips only the one newline or space the line ended on. A break before a glyph
                // starts the next line on that glyph.
                start = end < text.length() && (text.charAt(end) == '\n' || text.charAt(end) == ' ') ? end + 1 : end;
            }
        }
    }
}
