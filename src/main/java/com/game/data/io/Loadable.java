package com.game.data.io;

import java.io.DataInputStream;

/**
 * Reads its fields from a data stream, in the order the file writes them.
 */
public interface Loadable {
    /**
     * A field read out of order shifts every later field in the stream.
     */
    public void read(DataInputStream dis) throws Exception;
}
