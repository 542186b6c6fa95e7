package com.game.base.event;

import com.game.data.io.Loadable;

import java.io.DataInputStream;

/**
 * A message: a command code and its arguments. Animation frames carry the events that a
 * playback listener receives with the frame.
 */
public class Event implements Loadable {
    private short command;
    private short[] args;

    public short getCommand() {
        return command;
    }

    public short[] getArgs() {
        return args;
    }

    /**
     * Stream order is the command, the argument count, then the arguments (shorts).
     */
    @Override
    public void read(DataInputStream dis) throws Exception {
        // The fields must be read in the stream order given above, since each read consumes bytes.
        command = dis.readShort();
        // The count is a signed short. A stored value above 32767 reads as negative, and creating
        // the array throws.
        args = new short[dis.readShort()];
        for (int i = 0; i < args.length; i++) {
            args[i] = dis.readShort();
        }
    }
}
