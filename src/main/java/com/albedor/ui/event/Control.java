package com.albedor.ui.event;

import com.melleZa.blackSMA.canvas.Graphics;
import com.melleZa.blackSMA.canvas.TextureTileSet;
import com.melleZa.blackSMA.canvas.TileSet;

import java.util.ArrayList;
import java.util.List;

/**
 * UI control: a box in virtual pixels that hears pointer events (0 press, 1 release, 2 move) and
 * shows a text, as glyphs of the font or of a digit texture.
 */
public class Control {
    /**
     * The box is used only by contains. paint draws at x, y and ignores width and height.
     */
    protected int x, y, width, height;
    private String text;
    /**
     * -1 means the text is drawn with the font. Any other value selects a digit texture.
     */
    private short textureId = -1;
    private TileSet digits;

    private final List<MouseListener> pressedListeners = new ArrayList<MouseListener>();
    private final List<MouseListener> releasedListeners = new ArrayList<MouseListener>();
    private final List<MouseListener> movedListeners = new ArrayList<MouseListener>();

    public Control(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void addMousePressedListener(MouseListener listener) {
        pressedListeners.add(listener);
    }

    public void addMouseReleasedListener(MouseListener listener) {
        releasedListeners.add(listener);
    }

    public void addMouseMovedListener(MouseListener listener) {
        movedListeners.add(listener);
    }

    public void setText(String text) {
        this.text = text;
        // This switches back to font text, so the next setDigitalText sees a changed id and
        // reloads the texture.
        this.textureId = -1;
    }

    public String getText() {
        return text;
    }

    /**
     * Shows the digits of text as glyphs: digit d is cell d of the ten cells of asset
     * digit/textureId.png.
     */
    public void setDigitalText(String text, short textureId) {
        // The cached texture is dropped only when the id changes. paint reloads it lazily.
        if (this.textureId != textureId) {
            digits = null;
        }
        this.text = text;
        this.textureId = textureId;
    }

    public void paint(Graphics g) {
        if (text == null) {
            return;
        }
        if (textureId < 0) {
            g.drawText(text, x, y, 0);
            return;
        }
        if (digits == null) {
            // The texture is loaded on the first paint, not when the text is set.
            digits = new TextureTileSet("digit/" + textureId + ".png");
        }
        // The cell width is a tenth of the texture: a 200-pixel-wide texture gives 20-pixel cells,
        // and '7' reads from x 140. text must hold only the characters '0' to '9'.
        int w = digits.getWidth() / 10;
        for (int i = 0; i < text.length(); i++) {
            g.drawRegion(digits, x + i * w, y, (text.charAt(i) - '0') * w, 0, w, digits.getHeight(), 0, 0, 1, 1, 0, 0, 0, (byte) -1);
        }
    }

    public boolean contains(int px, int py) {
        // The right and bottom edges are exclusive: x 10 with width 20 covers 10 to 29.
        return px >= x && py >= y && px < x + width && py < y + height;
    }

    /**
     * Passes a pointer event to the listeners of its action.
     */
    public void dispatchPointer(int action, MouseEvent e) {
        // Any action other than 0 or 1 goes to the moved listeners.
        List<MouseListener> listeners = action == 0 ? pressedListeners : action == 1 ? releasedListeners : movedListeners;
        // Dispatch iterates over a copy, so a listener may add listeners during dispatch. The
        // added ones hear only later events.
        for (MouseListener listener : new ArrayList<MouseListener>(listeners)) {
            listener.onMouseEvent(this, e);
        }
    }
}
