package com.albedor.engine.addin.script.text;

/**
 * Script text shown with animation effects: it appears one character at a time.
 */
public class AnimatedTextHandler {
    /**
     * Starts empty, so next before any start returns "".
     */
    private String text = "";
    private int shown;

    public void start(String text) {
        this.text = text;
        this.shown = 0;
    }

    /**
     * The text shown now, one character more than the last time until all of it shows.
     */
    public String next() {
        // Stops at the full length: for "Hi", calls return "H", "Hi", "Hi", and so on.
        if (shown < text.length()) {
            shown++;
        }
        return text.substring(0, shown);
    }
}
