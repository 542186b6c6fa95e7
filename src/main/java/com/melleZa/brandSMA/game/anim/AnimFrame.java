package com.melleZa.brandSMA.game.anim;

/**
 * One command of an animation frame and its arguments. Command 3 reads them as state, frame, track
 * and flags; commands 6 and 8 as X offset, Y offset and duration in tenths of a second.
 */
public class AnimFrame {
    private final int command;
    private final short[] args;

    public AnimFrame(int command, short[] args) {
        this.command = command;
        this.args = args;
    }

    public int getCommand() {
        return command;
    }

    /**
     * These four getters are for command 3 only; the same slots read as offsets for commands 6 and
     * 8. Neither the command nor the length is checked.
     */
    public int getStateId() {
        return args[0];
    }

    public int getFrameIndex() {
        return args[1];
    }

    public int getTrackIndex() {
        return args[2];
    }

    public int getFlags() {
        return args[3];
    }

    public short getOffsetX() {
        return args[0];
    }

    public short getOffsetY() {
        return args[1];
    }

    /**
     * In tenths of a second, so 15 is 1.5 s.
     */
    public short getDuration() {
        return args[2];
    }
}
