package com.game.core.manager.animation;

import com.game.platform.motion.Motion;
import com.melleZa.blackSMA.canvas.ResourceLoader;

import java.io.DataInputStream;

/**
 * One animation of a bank: its tracks, its motion mode (0 none, 1 motion over the frame, 2 motion
 * under it, 3 motion only) and motion, and the flags that decide what the bank keeps.
 */
public class Animation {
    private boolean locked;
    private boolean cached;
    private boolean persistent;
    private byte mode;
    private Motion motion;
    private Track[] tracks;

    public static Animation load(String dataPath, String path, ClipBank bank) throws Exception {
        return load(dataPath, path, null, bank);
    }

    /**
     * Reads the animation file at path: flags (1 locked, 2 cached, 4 persistent), mode, for modes
     * 1-3 the name of its motion file beside the bank's data, the track count and tracks. With
     * trackFlags, a track whose flag is false is read past and left null.
     */
    public static Animation load(String dataPath, String path, boolean[] trackFlags, ClipBank bank) throws Exception {
        DataInputStream in = new DataInputStream(ResourceLoader.openStream(path));
        Animation anim = new Animation();
        // Example: flags 5 makes the animation locked and persistent, but not cached.
        byte flags = in.readByte();
        anim.locked = (flags & 1) != 0;
        anim.cached = (flags & 2) != 0;
        anim.persistent = (flags & 4) != 0;
        anim.mode = in.readByte();
        // Any non-zero mode reads a motion name, so the stream must hold one for every mode other
        // than 0.
        if (anim.mode != 0) {
            // The motion file name is appended to dataPath, so it resolves beside the bank's data.
            anim.motion = Motion.load(ResourceLoader.appendName(new StringBuilder(dataPath), in.readUTF()).toString());
        }
        anim.tracks = new Track[in.readShort()];
        for (int i = 0; i < anim.tracks.length; i++) {
            Track track = new Track();
            // A skipped track is still read, which keeps the stream aligned for the tracks after
            // it.
            track.read(in);
            // trackFlags must have at least as many entries as the track count.
            if (trackFlags == null || trackFlags[i]) {
                anim.tracks[i] = track;
            }
        }
        in.close();
        return anim;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public byte getMode() {
        return mode;
    }

    public Motion getMotion() {
        return motion;
    }

    public Track[] getTracks() {
        return tracks;
    }

    /**
     * After this, getMotion and getTracks return null.
     */
    public void dispose() {
        if (motion != null) {
            motion.dispose();
            motion = null;
        }
        tracks = null;
    }
}
