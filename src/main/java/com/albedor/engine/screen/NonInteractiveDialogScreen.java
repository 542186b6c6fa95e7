package com.albedor.engine.screen;

import com.albedor.engine.addin.ui.Dialog;
import com.albedor.engine.addin.ui.DrawHandler;
import com.albedor.engine.addin.ui.FormCallback;
import com.albedor.engine.addin.ui.FormControl;
import com.albedor.ui.event.Control;

/**
 * Screen 9: a non-interactive dialog form with one or two click controls, shown while the
 * screen is current.
 */
public class NonInteractiveDialogScreen extends Screen {
    protected int id;
    protected Dialog form;
    protected DrawHandler drawHandler;
    protected FormControl leftControl;
    protected FormControl rightControl;
    protected FormCallback timeHandler;
    protected Control[] clickControls;

    public void setForm(int id, Dialog form, DrawHandler drawHandler, FormControl control) {
        setTimedForm(id, form, drawHandler, control, null, null);
    }

    public void setTwoControlForm(int id, Dialog form, DrawHandler drawHandler, FormControl leftControl,
            FormControl rightControl) {
        setTimedForm(id, form, drawHandler, leftControl, rightControl, null);
    }

    public void setTimedForm(int id, Dialog form, DrawHandler drawHandler, FormControl leftControl,
            FormControl rightControl, FormCallback timeHandler) {
        this.id = id;
        this.form = form;
        this.drawHandler = drawHandler;
        this.leftControl = leftControl;
        this.rightControl = rightControl;
        this.timeHandler = timeHandler;
    }

    public void setClickControls(Control[] controls) {
        this.clickControls = controls;
    }

    @Override
    public void onEnter() {
        if (form != null) {
            form.showDialog();
        }
    }

    @Override
    public void onLeave() {
        if (form != null) {
            form.hide();
        }
    }
}
