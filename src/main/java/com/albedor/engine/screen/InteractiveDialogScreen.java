package com.albedor.engine.screen;

import com.albedor.engine.addin.ui.Dialog;
import com.albedor.engine.addin.ui.FormCallback;
import com.albedor.engine.addin.ui.FormControl;
import com.melleZa.blackSMA.canvas.Graphics;

/**
 * Screen 10: an interactive dialog form, shown while the screen is current. The data handler hears
 * each frame (id 10 and the frame count), then the draw control hears the paint (id 10).
 */
public class InteractiveDialogScreen extends Screen {
    protected FormControl control;
    protected FormCallback dataHandler;
    private int frames;

    /**
     * The previous form is hidden before it is replaced, so this screen never leaves an old form
     * on show. The new form is not shown here; onEnter shows it.
     */
    public void setForm(Dialog form, FormControl control, FormCallback dataHandler) {
        if (this.form != null) {
            this.form.hide();
        }
        this.form = form;
        this.control = control;
        this.dataHandler = dataHandler;
    }

    @Override
    public void update() {
        super.update();
        if (dataHandler != null) {
            // Pre-increment, so the first update reports 1. This class never resets frames, so the
            // count carries on across later visits to the screen.
            dataHandler.onCallback(10, ++frames);
        }
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        if (control != null) {
            // This runs on every paint pass, not on a pointer release.
            control.onClick(10);
        }
    }
}
