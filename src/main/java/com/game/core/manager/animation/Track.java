package com.game.core.manager.animation;

import com.game.data.io.Loadable;

import java.io.DataInputStream;

/**
 * One track of an animation: its frames in play order.
 */
public class Track implements Loadable {
    private Frame[] frames;

    public Frame[] getFrames() {
        return frames;
    }

    /**
     * Stream order is the frame count, then the frames.
     */
    @Override
    public void read(DataInputStream dis) throws Exception {
        // The count is a signed short, so a stored count above 32767 reads as negative and the
        // array allocation throws.
        frames = new Frame[dis.readShort()];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new Frame();
            frames[i].read(dis);
        }
    }
}
