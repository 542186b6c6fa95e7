package com.albedor.ui.event;

import java.util.ArrayList;
import java.util.List;

/**
 * UI control: a box in virtual pixels that hears pointer events (0 press, 1 release, 2 move).
 */
public class Control {
    protected int x, y, width, height;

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

    public boolean contains(int px, int py) {
        return px >= x && py >= y && px < x + width && py < y + height;
    }

    /**
     * Passes a pointer event to the listeners of its action.
     */
    public void dispatchPointer(int action, MouseEvent e) {
        List<MouseListener> listeners = action == 0 ? pressedListeners : action == 1 ? releasedListeners : movedListeners;
        for (MouseListener listener : new ArrayList<MouseListener>(listeners)) {
            listener.onMouseEvent(this, e);
        }
    }
}
