package com.albedor.engine.screen;

import com.albedor.engine.addin.ui.Dialog;
import com.albedor.engine.addin.ui.FormCallback;
import com.albedor.engine.addin.ui.FormControl;

/**
 * Screen 10: an interactive dialog form, shown while the screen is current.
 */
public class InteractiveDialogScreen extends Screen {
    protected FormControl control;
    protected FormCallback dataHandler;

    public void setForm(Dialog form, FormControl control, FormCallback dataHandler) {
        if (this.form != null) {
            this.form.hide();
        }
        this.form = form;
        this.control = control;
        this.dataHandler = dataHandler;
    }
}
