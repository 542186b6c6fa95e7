// Stand-in for libGDX: the application's callbacks that the Android backend calls.
package com.badlogic.gdx;

/**
 * libGDX's interface also has resize, pause, resume and dispose.
 */
public interface ApplicationListener {
    /** Called once, when the display has its size and Gdx's modules are set. */
    public void create();

    /** Called on each frame on the main looper. */
    public void render();
}
