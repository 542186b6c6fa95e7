/*
 * Rectangle with short edges plus a kind byte, filled from a stream by read and copied or cleared
 * field by field.
 */
package com.game.core.manager.animation;

import com.game.data.io.Loadable;
import com.game.data.geom.shape.Rectangle;

import java.io.DataInputStream;

public class FrameInfo extends Rectangle implements Loadable {
    /**
     * One shared mutable instance, whose fields hold whatever the last read, reset or copy into it
     * left.
     */
    public final static FrameInfo INSTANCE = new FrameInfo();
    private byte kind;

    public byte getKind() {
        return kind;
    }

    public void reset() {
        kind = 0;
        bottom = 0;
        right = 0;
        top = 0;
        left = 0;
    }

    /**
     * Copies the four edges and kind into another instance, for example to keep a value out of the
     * shared INSTANCE.
     */
    public void copyTo(FrameInfo copy) {
        copy.left = left;
        copy.top = top;
        copy.right = right;
        copy.bottom = bottom;
        copy.kind = kind;
    }

    @Override
    public void read(DataInputStream dis) throws Exception {
        // Stream order is left, top, right, bottom, then kind, and must match
        // the writer.
        left = dis.readShort();
        top = dis.readShort();
        right = dis.readShort();
        bottom = dis.readShort();
        kind = dis.readByte();
    }
}
