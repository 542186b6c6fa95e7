package com.game.core.manager.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.badlogic.gdx.Gdx;
import com.melleZa.blackSMA.canvas.CanvasRenderer;
import com.melleZa.brandSMA.game.battle.SpriteController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bank animation 0: track 0 is A (held 1) then B (sound, event); track 1 is C (held 2, clips 0, 1
 * at -8,-16 and -8,-32, box -8,-16 to 8,0). 2-4 have motion modes 1-3: a tile at -8,-16, motion
 * keys at 0,-16 then 4,-16.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimationPlayerTest {
    ClipBank bank;
    Animation[] anims;
    AnimationPlayer player;
    List<Frame> seen = new ArrayList<>();
    List<Boolean> skips = new ArrayList<>();
    int delay;
    SpriteController resetting;
    /**
     * The delay returned here is added to each frame's duration. When resetting is set, every
     * heard frame resets that sprite inside the step.
     */
    PlaybackListener listener = new PlaybackListener() {
        public int getDelay(Frame frame) {
            return delay;
        }

        public void onFrame(Frame frame, boolean skipped) {
            seen.add(frame);
            skips.add(skipped);
            if (resetting != null) {
                resetting.reset();
            }
        }
    };

    @Before
    public void setUp() throws Exception {
        // Clears the record of created players, so created.get(0) is this test's only sound.
        ClipBankTest.setUpAssets();
        bank = new ClipBank(ClipBankTest.PATH);
        // Animation 1 is left unloaded.
        bank.loadAnimations(ClipBankTest.PATH, ClipBankTest.ids(0, 2, 3, 4), false);
        anims = bank.getAnimations();
        player = new AnimationPlayer(bank);
    }

    @Test
    public void stepsHoldsFiresAndBounces() {
        Track track = anims[0].getTracks()[0];
        Frame[] frames = track.getFrames();
        MediaPlayer sound = ClipBankTest.created.get(0);
        assertEquals(3, player.step(track, listener));
        assertEquals(1, player.step(track, listener));
        assertTrue(player.isAtEnd());
        assertEquals(2, player.step(track, listener));
        assertTrue(player.isBounced());
        assertTrue(sound.isPlaying());
        // Of A and B, only B, the frame with an event, reached the listener.
        assertEquals(Arrays.asList(frames[1]), seen);
        assertEquals(3, player.step(track, null));
        assertSame(frames[0], player.getCurrentFrame(track));

        // skipped: the listener hears it, no sound, no advance
        assertEquals(1, player.step(track, null));
        // The sound is stopped so the assertion below can show the skipped step did not restart
        // it.
        bank.getPlayers()[0].stop();
        assertEquals(4, player.stepFrame(track, listener, true));
        assertFalse(sound.isPlaying());
        // The first entry is B's normal step; the second is the skipped one.
        assertEquals(Arrays.asList(false, true), skips);
        assertSame(frames[1], player.getCurrentFrame(track));

        // the listener's delay adds to the duration, clamped at 0
        player.reset();
        delay = -5;
        assertEquals(1, player.step(track, listener));
        player.reset();
        delay = 1;
        assertEquals(3, player.step(track, listener));
        assertEquals(3, player.step(track, listener));
        assertEquals(1, player.step(track, listener));

        // a sprite reset by its frame's event during a step starts at frame 0 at the next step
        seen.clear();
        delay = 0;
        resetting = new SpriteController(bank);
        // Six updates hear B twice, since each reset sends the sprite back to frame 0.
        for (int i = 0; i < 6; i++) {
            resetting.update(listener);
        }
        assertEquals(Arrays.asList(frames[1], frames[1]), seen);
    }

    @Test
    public void updateClipPicksTheTrackAndPlaysMotions() {
        // track 1's frame C is held where track 0 would have moved on
        player.updateClip(anims[0], 1, listener, false);
        player.updateClip(anims[0], 1, listener, false);
        player.updateClip(anims[0], 2, listener, false);
        player.updateClip(anims[0], -1, listener, false);
        assertEquals("0 2", player.getIndices()[0] + " " + player.getIndices()[1]);

        CanvasRenderer g = new CanvasRenderer();
        g.setViewport(320, 240);
        // a motion-only animation painted before its first step shows nothing yet
        Gdx.drawn.clear();
        new AnimationPlayer(bank).drawClip(g, anims[4], 0, 100, 100, false, 1, 1);
        assertEquals("", places());
        // For each mode, x is 100 minus the tile's 8, giving 92, plus the motion key's x.
        String[] expected = {"92.0,140.0 104.0,140.0", "100.0,140.0 92.0,140.0", "100.0,140.0"};
        for (int mode = 1; mode <= 3; mode++) {
            AnimationPlayer p = new AnimationPlayer(bank);
            // motion time 0, 1, 2, then two skipped steps that leave it at 2 (the second key)
            for (int i = 0; i < 5; i++) {
                // Modes 2 and 3 skip from the second call on.
                p.updateClip(anims[mode + 1], 0, null, i > (mode == 1 ? 2 : 0));
            }
            Gdx.drawn.clear();
            p.drawClip(g, anims[mode + 1], 0, 100, 100, false, 1, 1);
            assertEquals(expected[mode - 1], places());
        }
    }

    @Test
    public void drawsFramesThroughTheBankClips() {
        CanvasRenderer g = new CanvasRenderer();
        g.setViewport(320, 240);
        Track track = anims[0].getTracks()[1];
        Gdx.drawn.clear();
        player.drawFrame(g, track, 100, 100, false, 1, 1);
        player.drawFrame(g, track, 100, 100, true, 2, 2);
        player.drawCurrent(g, track, 100, 100, false, 1, 1);
        player.drawFrameTransformed(g, track, 100, 100, false, 1, 2, 10, 0, -16);
        player.drawSprite(g, track.getFrames()[0], 100, 100, true, 1, 1);
        // Clip 1 sits 16 above clip 0, and scale 2 doubles both offsets: x 100 - 8*2 = 84, y gap
        // 32. The transformed draw adds 10 to x and -16 to y, so 92,140 becomes 102,124.
        assertEquals("92.0,140.0 92.0,156.0 84.0,140.0 84.0,172.0 92.0,132.0 92.0,148.0 102.0,124.0 102.0,156.0 92.0,132.0 92.0,148.0", places());
        // The third draw is the flipped one at scale 2.
        assertTrue(Gdx.drawn.get(2).contains("src 0,0 16x16 origin 0.0,0.0 scale 2.0,2.0 rot 0.0 flip true"));
    }

    /** Where each recorded draw of the bank's sheet went. */
    static String places() {
        StringBuilder sb = new StringBuilder();
        for (String draw : Gdx.drawn) {
            // The position is the third space-separated field of each recorded draw.
            sb.append(sb.length() == 0 ? "" : " ").append(draw.split(" ")[2]);
        }
        return sb.toString();
    }
}
