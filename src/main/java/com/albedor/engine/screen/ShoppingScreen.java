package com.albedor.engine.screen;

import com.albedor.engine.addin.ui.FormCallback;

/**
 * Screen 11: the shop.
 */
public class ShoppingScreen extends Screen {
    protected FormCallback animateToggleHandler;
    protected FormCallback viewChangeHandler;
    protected int id;
    protected int selected;

    public void setForm(FormCallback animateToggleHandler, FormCallback viewChangeHandler, int id, int defSelected) {
        this.animateToggleHandler = animateToggleHandler;
        this.viewChangeHandler = viewChangeHandler;
        this.id = id;
        this.selected = defSelected;
    }
}
