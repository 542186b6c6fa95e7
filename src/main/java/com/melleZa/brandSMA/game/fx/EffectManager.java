package com.melleZa.brandSMA.game.fx;

import com.melleZa.blackSMA.canvas.Graphics;

/**
 * Battle effect manager: the stats and notify popups, each shown at a screen point for a time.
 */
public class EffectManager {
    /**
     * The stats popup; null until first shown.
     */
    public Display stats;
    /**
     * The notify popup; null until first shown.
     */
    public Display notify;

    public void showStats(int x, int y, float seconds) {
        if (stats == null) {
            // Made on first use, so a popup never shown allocates nothing. The colour goes to
            // Graphics.setColor as one int.
            stats = new Display(0xFFFFD700);
        }
        // Showing it again while it is visible moves it and restarts its time.
        stats.show(x, y, seconds);
    }

    public void showNotify(int x, int y, float seconds) {
        if (notify == null) {
            notify = new Display(0xFF00BFFF);
        }
        notify.show(x, y, seconds);
    }

    /**
     * Counts the shown popups down by one frame's seconds.
     */
    public void update(float seconds) {
        if (stats != null) {
            // Counts down even while hidden; only reaching 0 has any effect.
            stats.update(seconds);
        }
        if (notify != null) {
            notify.update(seconds);
        }
    }

    public void paint(Graphics g) {
        if (stats != null) {
            stats.paint(g);
        }
        if (notify != null) {
            notify.paint(g);
        }
    }

    /**
     * A popup: a solid square of its colour centred on its point, visible until its time runs out
     * or it is hidden.
     */
    public static class Display {
        private static final int SIZE = 8;
        private final int color;
        public int x;
        public int y;
        public float time;
        private boolean visible;

        public Display(int color) {
            this.color = color;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void show(int x, int y, float seconds) {
            this.x = x;
            this.y = y;
            this.time = seconds;
            this.visible = true;
        }

        public void update(float seconds) {
            time -= seconds;
            // At or below 0 the popup hides. A setVisible(true) after that lasts only until the
            // next update.
            if (time <= 0) {
                visible = false;
            }
        }

        public void paint(Graphics g) {
            if (visible) {
                g.setColor(color);
                // SIZE / 2 centres the square: at x 100 it spans 96 to 104.
                g.drawTextureRect(x - SIZE / 2, y - SIZE / 2, SIZE, SIZE);
            }
        }
    }
}
