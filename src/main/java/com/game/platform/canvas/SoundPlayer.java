package com.game.platform.canvas;

import android.media.MediaPlayer;

/**
 * A prepared sound of a bank, played through Android's MediaPlayer.
 */
public class SoundPlayer {
    private MediaPlayer player;

    SoundPlayer(MediaPlayer player) {
        this.player = player;
    }

    /**
     * Plays from the start.
     */
    public void play() {
        // Rewinds first, so a replay after stop (a pause) starts over instead of resuming.
        player.seekTo(0);
        player.start();
    }

    /**
     * -1 repeats until stopped; any other count plays once.
     */
    public void setLoopCount(int count) {
        player.setLooping(count == -1);
    }

    /**
     * Halts playback; the player stays prepared for the next play.
     */
    public void stop() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    public void close() {
        // After close the player is null, so any further call on this object throws.
        player.release();
        player = null;
    }
}
