package com.albedor.engine.input;

import java.util.HashSet;
import java.util.Set;

/**
 * Key state: keys held down, and keys pressed since the frame before (latched by update).
 */
public class KeyInput {
    private static final Set<Integer> held = new HashSet<Integer>();
    private static final Set<Integer> pending = new HashSet<Integer>();
    /**
     * pending collects presses between updates, and update copies them into pressed, so isPressed
     * is true for exactly one frame.
     */
    private static final Set<Integer> pressed = new HashSet<Integer>();

    public static void init() {
        clear();
    }

    public static synchronized void clear() {
        held.clear();
        pending.clear();
        pressed.clear();
    }

    /**
     * Once per frame: the keys pressed since the last update become this frame's presses.
     */
    public static synchronized void update() {
        // Presses that arrive after this count for the next frame.
        pressed.clear();
        pressed.addAll(pending);
        pending.clear();
    }

    public static synchronized void keyPressed(int keyCode) {
        held.add(keyCode);
        // A key pressed and released before the next update still counts as pressed that frame.
        // Repeat presses count once.
        pending.add(keyCode);
    }

    public static synchronized void keyReleased(int keyCode) {
        held.remove(keyCode);
    }

    public static synchronized boolean isPressed(int keyCode) {
        return pressed.contains(keyCode);
    }

    public static synchronized boolean isHeld(int keyCode) {
        return held.contains(keyCode);
    }
}
