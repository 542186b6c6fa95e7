package com.game.core.tile;

import com.game.data.io.Loadable;
import com.melleZa.blackSMA.canvas.Graphics;

import java.io.DataInputStream;

/**
 * A frame's reference to one frame of a bank clip by index, with its offset and rotation code.
 * The clip array is shared: prepare points every reference at one bank's clips before its frames
 * draw.
 */
public class TileRef implements Loadable {
    /**
     * This is static, so prepare switches the bank for every reference at once. A draw before any
     * prepare throws on the null array.
     */
    private static TileSprite[] clips;
    private short index;
    private short frame;
    private short x;
    private short y;
    private byte transform;

    public static void prepare(TileSprite[] bankClips) {
        clips = bankClips;
    }

    public short getIndex() {
        return index;
    }

    /**
     * Stream order is clip index, clip frame, x, y (shorts), then the rotation code (byte).
     */
    @Override
    public void read(DataInputStream dis) throws Exception {
        index = dis.readShort();
        frame = dis.readShort();
        x = dis.readShort();
        y = dis.readShort();
        transform = dis.readByte();
    }

    /**
     * Draws with the offset scaled from (originX, originY), vertically about pivotY below it;
     * flipped, the tile is mirrored about originX. A clip that is not loaded draws nothing.
     */
    public void draw(Graphics g, int originX, int originY, boolean flipX, float scaleX, float scaleY, float pivotY) {
        TileSprite clip = clips[index];
        if (clip != null) {
            // Flipping negates the x offset, so a tile 10 to the right of the origin lands 10 to
            // the left of it.
            int left = originX + (int) ((flipX ? -x : x) * scaleX);
            // y is scaled about pivotY. With pivotY 20, y 30 and scaleY 2, top is originY + 20 +
            // 10 * 2 = originY + 40.
            int top = originY + (int) (pivotY + (y - pivotY) * scaleY);
            // When flipped, anchor 8 puts the tile's right edge at left, and the XOR toggles the 4
            // bit of the rotation code.
            clip.drawFrame(g, frame, left, top, flipX ? 8 : 0, (short) (flipX ? transform ^ 4 : transform), scaleX, scaleY, 0, 0, 0, (byte) -1);
        }
    }
}
