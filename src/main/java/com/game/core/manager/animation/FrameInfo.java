package com.game.core.manager.animation;

import com.game.data.io.Loadable;
import com.game.data.geom.shape.Rectangle;

import java.io.DataInputStream;

/**
 * Per-frame data read from the stream into inherited Rectangle fields plus a kind byte.
 */
public class FrameInfo extends Rectangle implements Loadable {
    /**
     * Shared instance; its values are overwritten by whoever reads or copies into it next.
     */
    public final static FrameInfo INSTANCE = new FrameInfo();
    private byte kind;

    public byte getKind() {
        return kind;
    }

    public void reset() {
        kind = 0;
        notifyFlagsLow = 0;
        flagsHigh = 0;
        flagsLow = 0;
        stats = 0;
    }

    public void copyTo(FrameInfo copy) {
        copy.stats = stats;
        copy.flagsLow = flagsLow;
        copy.flagsHigh = flagsHigh;
        copy.notifyFlagsLow = notifyFlagsLow;
        copy.kind = kind;
    }

    @Override
    public void read(DataInputStream dis) throws Exception {
        // Stream order is stats, low flags, high flags, notify flags, then kind, and must match
        // the writer.
        stats = dis.readShort();
        flagsLow = dis.readShort();
        flagsHigh = dis.readShort();
        notifyFlagsLow = dis.readShort();
        kind = dis.readByte();
    }
}
