/*
 * Callback that lengthens frame hold times and receives frame events from stepping.
 */
package com.game.core.manager.animation;

public interface PlaybackListener {
    int getDelay(Frame frame);

    void onFrame(Frame frame, boolean skipped);
}
