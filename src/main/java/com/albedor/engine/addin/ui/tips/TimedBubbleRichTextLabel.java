package com.albedor.engine.addin.ui.tips;

import com.albedor.ui.event.TipClickListener;

/**
 * Timed tip bubbles with rich text (one shared instance).
 */
public class TimedBubbleRichTextLabel {
    private static TimedBubbleRichTextLabel instance;

    public static TimedBubbleRichTextLabel getInstance() {
        if (instance == null) {
            instance = new TimedBubbleRichTextLabel();
        }
        return instance;
    }

    public void clear() {
    }

    public void show(String text, byte type, int textId, int x, int y, int anchor, int width, int height,
            TipClickListener click, int id) {
    }

    public void showExtended(String text, byte type, int textId, int x, int y, int anchor, int width, int height,
            int style, int hoveredKey, int pushColor, int outsideKey, TipClickListener click, int id) {
    }

    public void showExtended(String text, byte type, int textId, int x, int y, int anchor, int width, int height,
            int hoveredKey, int pushColor, int outsideKey, int focusedColor, int partSize, TipClickListener click, int id) {
    }
}
