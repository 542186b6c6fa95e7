package com.game.platform.motion;

/**
 * Playback state of one Motion: the track and time it shows, and whether it runs.
 */
public class MotionPlayer {
    int track;
    int time;
    boolean playing;

    /**
     * Starts on track 0 at time 0, stopped, so Motion.update moves it only after start.
     */
    public MotionPlayer(Motion motion) {
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void start() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }
}
