package com.game.platform.motion;

import com.game.core.tile.TileSprite;
import com.melleZa.blackSMA.canvas.Graphics;
import com.melleZa.blackSMA.canvas.ResourceLoader;

import java.io.DataInputStream;

/**
 * A motion played by time: per track, keys of (duration, sheet frame, x, y) shown in turn and
 * repeated. The file holds the sheet's clip path, the speed (time added per step), the track
 * count, then each track's key count and keys (shorts).
 */
public class Motion {
    private TileSprite sheet;
    private float speed;
    private short[][] keys;
    private boolean ready;

    public static Motion load(String path) throws Exception {
        DataInputStream in = new DataInputStream(ResourceLoader.openStream(path));
        Motion motion = new Motion();
        motion.sheet = TileSprite.load(in.readUTF(), new StringBuilder());
        motion.speed = in.readFloat();
        motion.keys = new short[in.readShort()][];
        for (int t = 0; t < motion.keys.length; t++) {
            // Each key is four shorts: duration, sheet frame, x, y.
            short[] track = new short[in.readShort() * 4];
            for (int i = 0; i < track.length; i++) {
                track[i] = in.readShort();
            }
            motion.keys[t] = track;
        }
        in.close();
        motion.ready = true;
        return motion;
    }

    public boolean isReady() {
        return ready;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Moves a started player to the time on the track; a skipped step leaves it where it is.
     */
    public void update(MotionPlayer player, int track, float time, boolean skipped) {
        if (player.playing && !skipped) {
            player.track = track;
            // Time is truncated toward zero: 12.9 becomes 12.
            player.time = (int) time;
        }
    }

    /**
     * Draws the key that the player's time reaches on its track, mirrored about x when flipped;
     * nothing before the animation's first step gave it a player.
     */
    public void draw(Graphics g, MotionPlayer player, int x, int y, boolean flipX, float scaleX, float scaleY) {
        if (player == null) {
            return;
        }
        short[] track = keys[player.track];
        int length = 0;
        for (int i = 0; i < track.length; i += 4) {
            // If the durations of a track sum to zero, the modulo below throws.
            length += track[i];
        }
        // Time wraps over the track's length. Keys of 10 and 20 with time 35 give t 5, which lands
        // on the first key.
        int t = player.time % length;
        int i = 0;
        // Keys with zero duration are passed over, because t >= 0 always meets them.
        while (t >= track[i]) {
            t -= track[i];
            i += 4;
        }
        int left = x + (int) ((flipX ? -track[i + 2] : track[i + 2]) * scaleX);
        int top = y + (int) (track[i + 3] * scaleY);
        // Flipping uses anchor 8 and rotation code 4, mirroring the key as TileRef does.
        sheet.drawFrame(g, track[i + 1], left, top, flipX ? 8 : 0, (short) (flipX ? 4 : 0), scaleX, scaleY, 0, 0, 0, (byte) -1);
    }

    public void dispose() {
        sheet.dispose();
        sheet = null;
        keys = null;
        // Cleared so isReady reports false once the sheet is gone.
        ready = false;
    }
}
