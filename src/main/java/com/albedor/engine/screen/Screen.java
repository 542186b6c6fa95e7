package com.albedor.engine.screen;

import com.albedor.engine.addin.scene.Scene;
import com.albedor.engine.addin.ui.Dialog;
import com.melleZa.blackSMA.canvas.Graphics;

/**
 * One of the engine's 12 screens: it updates and paints the loaded scene, and shows its form (if
 * it has one) while it is current.
 */
public class Screen {
    protected Scene scene;
    protected Dialog form;

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public void update() {
        if (scene != null) {
            scene.update();
        }
    }

    public void paint(Graphics g) {
        if (scene != null) {
            scene.paint(g);
        }
    }

    /**
     * Shows the form while the screen is current; onLeave hides it again.
     */
    public void onEnter() {
        if (form != null) {
            form.showDialog();
        }
    }

    public void onLeave() {
        if (form != null) {
            form.hide();
        }
    }

    /**
     * Only the scene is dropped. The form stays set and is shown again by the next onEnter.
     */
    public void dispose() {
        scene = null;
    }
}
