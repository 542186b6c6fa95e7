package com.albedor.engine.screen;

import com.albedor.engine.addin.scene.Scene;
import com.melleZa.blackSMA.canvas.Graphics;

/**
 * One of the engine's 12 screens: it updates and paints the loaded scene.
 */
public class Screen {
    protected Scene scene;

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

    public void onEnter() {
    }

    public void onLeave() {
    }

    public void dispose() {
        scene = null;
    }
}
