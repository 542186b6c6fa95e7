package com.game.core.manager.animation;

import com.game.base.event.Event;
import com.game.core.tile.TileRef;
import com.game.data.io.Loadable;
import com.game.platform.canvas.SoundPlayer;
import com.melleZa.blackSMA.canvas.Graphics;

import java.io.DataInputStream;

/**
 * One frame of a track: the clip tiles it draws, the sound it plays, the extra ticks it is held,
 * its box (relative to the frame origin) and the events a playback listener receives.
 */
public class Frame implements Loadable {
    /**
     * The number of extra ticks the frame is held.
     */
    private short duration;
    private short clipIndex;
    private FrameInfo info;
    private TileRef[] refs;
    private Event[] events;

    public short getDuration() {
        return duration;
    }

    /**
     * The sound index in the bank's name table, -1 for none.
     */
    public int getClipIndex() {
        return clipIndex;
    }

    public TileRef[] getRefs() {
        return refs;
    }

    public Event[] getEvents() {
        return events;
    }

    public boolean hasEvents() {
        // A frame with only a sound still counts as having events.
        return clipIndex != -1 || events.length > 0;
    }

    /**
     * Plays the frame's sound on the bank's players when that player is loaded.
     */
    public void triggerSounds(SoundPlayer[] players) {
        // A player slot is null when that sound is not loaded, and the frame then stays silent.
        if (clipIndex != -1 && players[clipIndex] != null) {
            players[clipIndex].play();
        }
    }

    /**
     * Draws the tiles with the frame origin at (x, y).
     */
    public void drawAt(Graphics g, int x, int y, boolean flipX, float scaleX, float scaleY) {
        drawTransformed(g, x, y, flipX, scaleX, scaleY, 0, 0, 0);
    }

    /**
     * Draws with the origin moved by (offsetX, offsetY), scaling vertically about pivotY below it.
     */
    public void drawTransformed(Graphics g, int x, int y, boolean flipX, float scaleX, float scaleY, float offsetX, float offsetY, float pivotY) {
        for (int i = 0; i < refs.length; i++) {
            // Offsets are truncated toward zero: offsetX 2.7 moves by 2.
            refs[i].draw(g, x + (int) offsetX, y + (int) offsetY, flipX, scaleX, scaleY, pivotY);
        }
    }

    /**
     * Draws with the centre of the frame's box at (x, y).
     */
    public void draw(Graphics g, int x, int y, boolean flipX, float scaleX, float scaleY) {
        // Integer division truncates toward zero: left -10 and right 5 give a centre of -2.
        int centreX = (info.left + info.right) / 2;
        int centreY = (info.top + info.bottom) / 2;
        // Flipping mirrors the centre. With centreX 8 and scaleX 2, the origin goes to x - 16
        // unflipped and to x + 16 flipped.
        drawAt(g, x - (int) ((flipX ? -centreX : centreX) * scaleX), y - (int) (centreY * scaleY), flipX, scaleX, scaleY);
    }

    /**
     * Stream order is duration, sound index, the box (FrameInfo), the tile count and tiles, then
     * the event count and events.
     */
    @Override
    public void read(DataInputStream dis) throws Exception {
        // The fields must be read in the stream order given above, since each read consumes bytes.
        duration = dis.readShort();
        clipIndex = dis.readShort();
        info = new FrameInfo();
        info.read(dis);
        refs = new TileRef[dis.readShort()];
        for (int i = 0; i < refs.length; i++) {
            refs[i] = new TileRef();
            refs[i].read(dis);
        }
        events = new Event[dis.readShort()];
        for (int i = 0; i < events.length; i++) {
            events[i] = new Event();
            events[i].read(dis);
        }
    }
}
