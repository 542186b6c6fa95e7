package com.albedor.ui.event;

/**
 * Mouse event and mouse state: position in virtual pixels and the mouse type (-1 none).
 */
public class MouseEvent {
    private int x;
    private int y;
    /**
     * -1 means no mouse type.
     */
    private int mouseType = -1;

    /**
     * All three fields are overwritten, so one instance can be reused across events.
     */
    public void set(int x, int y, int mouseType) {
        this.x = x;
        this.y = y;
        this.mouseType = mouseType;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getMouseType() {
        return mouseType;
    }

    public void setMouseType(int mouseType) {
        this.mouseType = mouseType;
    }
}
