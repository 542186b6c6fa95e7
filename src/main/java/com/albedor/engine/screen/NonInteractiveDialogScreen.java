/*
 * Shows a dialog form tagged with an id while the screen is current, with up to two click targets,
 * a draw handler and a per-frame time handler. The two shorter setters both go through
 * setTimedForm, which hides any earlier form before storing the new one, and Screen.onEnter then
 * shows it. setClickControls wires the click controls separately. Their listeners read the handler
 * fields and id when a release arrives, so a later setTimedForm redirects them.
 */
package com.albedor.engine.screen;

import com.albedor.engine.addin.ui.Dialog;
import com.albedor.engine.addin.ui.DrawHandler;
import com.albedor.engine.addin.ui.FormCallback;
import com.albedor.engine.addin.ui.FormControl;
import com.albedor.ui.event.Control;
import com.albedor.ui.event.MouseEvent;
import com.albedor.ui.event.MouseListener;
import com.melleZa.blackSMA.canvas.Graphics;

/**
 * Screen 9: a non-interactive dialog form with one or two click controls, shown while the
 * screen is current. A release on click control 0 goes to the left (or only) control, on 1 to the
 * right one; the draw handler draws after the scene and the time handler hears each frame.
 */
public class NonInteractiveDialogScreen extends Screen {
    protected int id;
    protected DrawHandler drawHandler;
    protected FormControl leftControl;
    protected FormControl rightControl;
    protected FormCallback timeHandler;
    protected Control[] clickControls;
    private int frames;

    public void setForm(int id, Dialog form, DrawHandler drawHandler, FormControl control) {
        setTimedForm(id, form, drawHandler, control, null, null);
    }

    public void setTwoControlForm(int id, Dialog form, DrawHandler drawHandler, FormControl leftControl,
            FormControl rightControl) {
        setTimedForm(id, form, drawHandler, leftControl, rightControl, null);
    }

    /**
     * The previous form is hidden first, so swapping forms while the screen is current leaves only
     * the new one showing.
     */
    public void setTimedForm(int id, Dialog form, DrawHandler drawHandler, FormControl leftControl,
            FormControl rightControl, FormCallback timeHandler) {
        this.id = id;
        if (this.form != null) {
            this.form.hide();
        }
        this.form = form;
        this.drawHandler = drawHandler;
        this.leftControl = leftControl;
        this.rightControl = rightControl;
        this.timeHandler = timeHandler;
    }

    /**
     * Index 0 goes to leftControl and every other index to rightControl. Each call adds new
     * listeners, so controls passed twice notify once per call.
     */
    public void setClickControls(Control[] controls) {
        this.clickControls = controls;
        for (int i = 0; i < controls.length; i++) {
            // Copied into a final local so each listener keeps its own loop index.
            final int index = i;
            controls[i].addMouseReleasedListener(new MouseListener() {
                @Override
                public void onMouseEvent(Object sender, MouseEvent e) {
                    (index == 0 ? leftControl : rightControl).onClick(id);
                }
            });
        }
    }

    @Override
    public void update() {
        super.update();
        if (timeHandler != null) {
            timeHandler.onCallback(id, ++frames);
        }
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        if (drawHandler != null) {
            drawHandler.draw(g, id);
        }
    }

    @Override
    public void onEnter() {
        // Reset before the form is shown, so the first update after entering passes frame 1.
        frames = 0;
        super.onEnter();
    }
}
