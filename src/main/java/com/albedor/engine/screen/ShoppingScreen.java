package com.albedor.engine.screen;

import com.albedor.engine.addin.ui.FormCallback;

/**
 * Screen 11: the shop. On entering, the view change handler hears the id and the selected view;
 * each frame the animate toggle handler hears the id and the toggle (1, 0, 1, ...).
 */
public class ShoppingScreen extends Screen {
    protected FormCallback animateToggleHandler;
    protected FormCallback viewChangeHandler;
    protected int id;
    protected int selected;
    private int toggle;

    /**
     * defSelected is the value that viewChangeHandler hears on every entry. This does not touch
     * the form held by Screen.
     */
    public void setForm(FormCallback animateToggleHandler, FormCallback viewChangeHandler, int id, int defSelected) {
        this.animateToggleHandler = animateToggleHandler;
        this.viewChangeHandler = viewChangeHandler;
        this.id = id;
        this.selected = defSelected;
    }

    @Override
    public void update() {
        super.update();
        if (animateToggleHandler != null) {
            // toggle ^= 1 flips the value and yields it, giving 1, 0, 1, ... It is never reset, so
            // after re-entry the sequence continues where it stopped.
            animateToggleHandler.onCallback(id, toggle ^= 1);
        }
    }

    @Override
    public void onEnter() {
        // The form is shown before the view change handler hears the selected view.
        super.onEnter();
        if (viewChangeHandler != null) {
            viewChangeHandler.onCallback(id, selected);
        }
    }
}
