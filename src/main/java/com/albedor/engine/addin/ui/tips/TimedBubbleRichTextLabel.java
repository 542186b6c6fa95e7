package com.albedor.engine.addin.ui.tips;

import com.albedor.engine.addin.ui.UIAddin;
import com.albedor.ui.event.TipClickListener;
import com.melleZa.blackSMA.canvas.Graphics;

import java.util.ArrayList;
import java.util.List;

/**
 * Timed tip bubbles with rich text (one shared instance), painted over the forms. A tip shows its
 * text (or text textId of the text add-in when text is null) in a box of (width, height) anchored
 * at (x, y) for SHOW_FRAMES frames; a release on a tip that has a click listener tells it the
 * tip's id and removes the tip.
 */
public class TimedBubbleRichTextLabel {
    /**
     * Each paint counts one frame, so a tip lasts 180 paints.
     */
    public static final int SHOW_FRAMES = 180;

    private static TimedBubbleRichTextLabel instance;

    private final List<Tip> tips = new ArrayList<Tip>();

    private static class Tip {
        String text;
        int left, top, width, height;
        int background, color;
        TipClickListener click;
        int id;
        int frames = SHOW_FRAMES;
    }

    public static TimedBubbleRichTextLabel getInstance() {
        if (instance == null) {
            instance = new TimedBubbleRichTextLabel();
        }
        return instance;
    }

    public synchronized void clear() {
        tips.clear();
    }

    public void show(String text, byte type, int textId, int x, int y, int anchor, int width, int height,
            TipClickListener click, int id) {
        // The defaults are a 0xC0 alpha black fill and text color -1 (opaque white).
        showExtended(text, type, textId, x, y, anchor, width, height, -1, 0xC0000000, -1, -1, 0, click, id);
    }

    public void showExtended(String text, byte type, int textId, int x, int y, int anchor, int width, int height,
            int style, int hoveredKey, int pushColor, int outsideKey, TipClickListener click, int id) {
        // Text color -1 (white) and partSize 0 fill the remaining arguments.
        showExtended(text, type, textId, x, y, anchor, width, height, hoveredKey, pushColor, outsideKey, -1, 0, click, id);
    }

    /**
     * The bubble is filled with pushColor; the text is drawn in focusedColor.
     */
    public synchronized void showExtended(String text, byte type, int textId, int x, int y, int anchor, int width,
            int height, int hoveredKey, int pushColor, int outsideKey, int focusedColor, int partSize,
            TipClickListener click, int id) {
        Tip tip = new Tip();
        // textId is read only when text is null.
        tip.text = text != null ? text : UIAddin.getInstance().getText(textId);
        // Bit 1 centers the box on x and otherwise bit 8 puts its right edge at x; bits 2 and 32
        // do the same for y. For example, x 100, width 40 and anchor 1 give left 80.
        tip.left = (anchor & 1) != 0 ? x - width / 2 : (anchor & 8) != 0 ? x - width : x;
        tip.top = (anchor & 2) != 0 ? y - height / 2 : (anchor & 32) != 0 ? y - height : y;
        tip.width = width;
        tip.height = height;
        tip.background = pushColor;
        tip.color = focusedColor;
        tip.click = click;
        tip.id = id;
        tips.add(tip);
    }

    /**
     * Paints the tips and counts their time down.
     */
    public synchronized void paint(Graphics g) {
        // Iterates over a copy because expired tips are removed in the loop. Lifetime is counted
        // in paints.
        for (Tip tip : new ArrayList<Tip>(tips)) {
            g.setColor(tip.background);
            g.drawTextureRect(tip.left, tip.top, tip.width, tip.height);
            g.setColor(tip.color);
            g.drawText(tip.text, tip.left + tip.width / 2, tip.top + tip.height / 2, 3);
            // A tip is drawn once more on its last frame before it goes.
            if (--tip.frames <= 0) {
                tips.remove(tip);
            }
        }
    }

    /**
     * @return whether the pointer event hit a clickable tip (then no one else hears it)
     */
    public boolean dispatchPointer(int action, int x, int y) {
        Tip hit = null;
        synchronized (this) {
            // Newest first, matching the drawing order. Tips without a click listener never catch
            // events.
            for (int i = tips.size() - 1; i >= 0 && hit == null; i--) {
                Tip tip = tips.get(i);
                if (tip.click != null && x >= tip.left && y >= tip.top && x < tip.left + tip.width && y < tip.top + tip.height) {
                    hit = tip;
                }
            }
            // Only a release (1) removes the tip. Press and move over it are still swallowed.
            if (hit != null && action == 1) {
                tips.remove(hit);
            }
        }
        // The listener runs after the lock is released.
        if (hit != null && action == 1) {
            hit.click.onTipClick(hit.id);
        }
        return hit != null;
    }
}
