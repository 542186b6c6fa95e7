/*
 * Drives Actor.execute with single animation commands and checks the calls that reach the sprite,
 * recorded by a SpriteController subclass, and the stats and notify popups of the FrameClock's
 * EffectManager. run packs up to four arguments into an AnimFrame, and any missing ones stay 0.
 * The last test writes a one-frame Track, reads it back and steps it through an AnimationPlayer,
 * showing that a frame event ends in the same execute path.
 */
package com.melleZa.brandSMA.game.battle.unit;

import com.albedor.engine.main.FrameClock;
import com.game.core.manager.animation.AnimationPlayer;
import com.game.core.manager.animation.ClipBank;
import com.game.core.manager.animation.Track;
import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.anim.AnimFrame;
import com.melleZa.brandSMA.game.battle.SpriteController;
import com.melleZa.brandSMA.game.battle.actor.AllyActor;
import com.melleZa.brandSMA.game.fx.EffectManager;
import com.melleZa.brandSMA.tilemap.TileMap;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ActorBaseTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * setState is recorded and passed on; reset is only recorded and never reaches the real
     * sprite.
     */
    private final SpriteController sprite = new SpriteController(new ClipBank("none")) {
        @Override
        public void setState(int stateId, int frameIndex, int trackIndex, int flags) {
            calls.add("state " + stateId + " " + frameIndex + " " + trackIndex + " " + flags);
            super.setState(stateId, frameIndex, trackIndex, flags);
        }

        @Override
        public void reset() {
            calls.add("reset");
        }
    };
    private final Actor actor = new AllyActor((short) 1, 0, sprite);
    private final EffectManager fx = FrameClock.getInstance().getEffectManager();

    private void run(int command, int... args) {
        // Passing more than four arguments throws ArrayIndexOutOfBoundsException.
        short[] values = new short[4];
        for (int i = 0; i < args.length; i++) {
            values[i] = (short) args[i];
        }
        actor.execute(sprite, new AnimFrame(command, values));
    }

    private static void assertShown(EffectManager.Display popup, int x, int y, float seconds) {
        assertTrue(popup.isVisible());
        assertEquals(x + "," + y + "," + seconds, popup.x + "," + popup.y + "," + popup.time);
    }

    @Test
    public void popupsShowAtTheAdjustedPositionFlippedWhenMirrored() {
        // TileMap's accumulators are static, so they are set here and zeroed again at the end.
        TileMap.setLeftAccum((short) 20);
        TileMap.setTopAccum((short) 10);
        actor.setPosition((short) 100, (short) 50);
        // The popup lands at x 100 - 20 + 5 = 85 and y 50 - 10 - 3 = 37; its time of 25 tenths is
        // 2.5 s.
        run(6, 5, -3, 25);
        assertShown(fx.stats, 85, 37, 2.5f);
        run(3, 2, 4, 1, 1); // the mirrored flag
        // When mirrored, the x offset is subtracted instead: 100 - 20 - 5 = 75.
        run(8, 5, -3, 10);
        assertShown(fx.notify, 75, 37, 1f);
        // Command 7 hides only the stats popup; command 9 hides the notify one.
        run(7);
        assertFalse(fx.stats.isVisible());
        assertTrue(fx.notify.isVisible());
        run(9);
        assertFalse(fx.notify.isVisible());

        // Five tenths is 0.5 s: the popup is still visible after 0.25 s and gone after 0.5 s.
        run(6, 0, 0, 5);
        fx.update(0.25f);
        assertTrue(fx.stats.isVisible());
        fx.update(0.25f);
        assertFalse(fx.stats.isVisible());
        TileMap.setLeftAccum((short) 0);
        TileMap.setTopAccum((short) 0);
    }

    @Test
    public void commandsDriveTheSpriteAndTheUnit() {
        run(6, 0, 0, 10);
        run(8, 0, 0, 10);
        run(3, 2, 4, 1, 0);
        run(5);
        run(2);
        run(1);
        // Of commands 5, 2 and 1, two reset the sprite, and neither popup is shown afterwards.
        assertEquals(Arrays.asList("state 2 4 1 0", "reset", "reset"), calls);
        assertFalse(fx.stats.isVisible());
        assertFalse(fx.notify.isVisible());
        run(4);
        assertEquals(6, actor.getState());
    }

    @Test
    public void frameEventsReachExecuteThroughThePlayer() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // One frame: duration 0, no sound, its box, no tiles, one event: command 3 with 4 values.
        for (int value : new int[] {1, 0, -1, 0, 0, 0, 0}) {
            out.writeShort(value);
        }
        out.writeByte(0);
        for (int value : new int[] {0, 1, 3, 4, 7, 2, 1, 0}) {
            out.writeShort(value);
        }
        Track track = new Track();
        track.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        new AnimationPlayer(new ClipBank("none")).step(track, actor);
        // The event's four values 7, 2, 1, 0 arrive unchanged as the setState arguments.
        assertEquals(Arrays.asList("state 7 2 1 0"), calls);
    }
}
