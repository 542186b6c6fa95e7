package com.albedor.ui.event;

/**
 * Hears a click on a tip bubble, with the tip's id.
 */
public interface TipClickListener {
    /**
     * Only the tip's id is passed, not the tip itself.
     */
    public void onTipClick(int id);
}
