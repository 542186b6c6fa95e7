/*
 * Reads a frame info record from nine bytes, copies it into the shared static INSTANCE, and then
 * resets the original, checking that reset zeroes only the record it is called on.
 */
package com.game.core.manager.animation;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public class FrameInfoTest {
    static int[] values(FrameInfo info) {
        return new int[] {info.left, info.top, info.right, info.bottom, info.getKind()};
    }

    @Test
    public void readsCopiesAndResets() throws Exception {
        FrameInfo info = new FrameInfo();
        // The expected values fit four signed big-endian shorts followed by one byte; for example,
        // bytes 1, 0 give 256.
        info.read(new DataInputStream(new ByteArrayInputStream(new byte[] {0, 1, -1, -2, 0, 3, 1, 0, 7})));
        assertArrayEquals(new int[] {1, -2, 3, 256, 7}, values(info));
        info.copyTo(FrameInfo.INSTANCE);
        assertArrayEquals(values(info), values(FrameInfo.INSTANCE));
        info.reset();
        assertArrayEquals(new int[5], values(info));
        assertArrayEquals(new int[] {1, -2, 3, 256, 7}, values(FrameInfo.INSTANCE));
    }
}
