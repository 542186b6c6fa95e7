/*
 * Exercises a clip bank built from the bank/hero asset path. Its header sizes the arrays of clips,
 * sound players and animations, and its load, lock, release and unload calls decide which clips
 * and sounds stay loaded. A shared setup prepares the graphics modules, the resource loader and
 * Robolectric's media player, and it records every created player in a static list that other
 * tests in the package reuse. The loaded helper reduces the bank to a five-character string, c or
 * - for each clip and s or - for the sound, so each step's effect reads as one comparison.
 */
package com.game.core.manager.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.badlogic.gdx.backends.android.AndroidGdxView;
import com.melleZa.blackSMA.canvas.ResourceLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bank: clips 0-3, sound 0; animation 0 cached, persistent (clips 0, 1, sound 0), 1 locked (clip
 * 2, sound 0), 2 cached (no sound), 3 locked, cached, persistent (clip 3, sound 0).
 */
@RunWith(RobolectricTestRunner.class)
public class ClipBankTest {
    /**
     * Shared with the animation player tests, which load the same bank.
     */
    static final String PATH = "bank/hero";
    /**
     * Cleared and refilled through the create listener in setUpAssets, so index 0 is the first
     * player made after setup.
     */
    static final List<MediaPlayer> created = new ArrayList<>();
    ClipBank bank;

    /** Sounds from assets play under Robolectric once it is told their length. */
    static void setUpAssets() {
        AndroidGdxView.setModules(RuntimeEnvironment.getApplication(), 320, 240);
        ResourceLoader.init(RuntimeEnvironment.getApplication());
        // Every source reports a 50 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        created.clear();
        // Players are appended in creation order, so a test can reach a sound's player by its
        // index.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
    }

    @Before
    public void setUp() {
        setUpAssets();
        bank = new ClipBank(PATH);
    }

    /** Loaded clips (c) and sound (s). */
    String loaded() {
        StringBuilder sb = new StringBuilder();
        for (Object clip : bank.getClips()) {
            sb.append(clip == null ? '-' : 'c');
        }
        // Index 0 is the bank's only sound player; the header test shows the players array has
        // length 1.
        return sb.append(bank.getPlayers()[0] == null ? '-' : 's').toString();
    }

    /**
     * Narrows each int to a short; values outside the short range would wrap, and the tests pass
     * only small ids and -1.
     */
    static List<Short> ids(int... ids) {
        List<Short> list = new ArrayList<>();
        for (int id : ids) {
            list.add((short) id);
        }
        return list;
    }

    @Test
    public void headerSizesTheArrays() {
        assertEquals("4 1 5", bank.getClips().length + " " + bank.getPlayers().length + " " + bank.getAnimations().length);
        // A missing bank file leaves the clip array null, not empty.
        assertNull(new ClipBank("bank/missing").getClips());
    }

    @Test
    public void loadAnimationsKeepsCachedClipsAndPersistentSoundsAndLockingReleases() throws Exception {
        // A non-locking load of locked animation 1 loads none of its clips or its sound.
        bank.loadAnimations(PATH, ids(1), false);
        assertEquals("-----", loaded());
        // The -1 id is passed along with 0 and 1; afterwards clips 0 and 1 and the sound are
        // loaded, which is what animation 0 uses.
        bank.loadAnimationsWithBuilder(PATH, ids(0, 1, -1), false, new StringBuilder());
        assertEquals("cc--s", loaded());
        MediaPlayer sound = created.get(0);

        // unlocked 0 goes; locked 1 stays; clips 0, 1 and the sound are no longer referenced
        bank.loadAnimations(PATH, ids(1), true);
        assertNull(bank.getAnimations()[0]);
        assertNotNull(bank.getAnimations()[1]);
        assertEquals("-----", loaded());
        // END is the state a media player reaches once it is released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());

        // a locked animation not requested goes too
        bank.loadAnimations(PATH, ids(3), true);
        assertNull(bank.getAnimations()[1]);
        // Loading animation 3 brings clip 3 and the sound back.
        assertEquals("---cs", loaded());
    }

    @Test
    public void loadAnimationsWithFlagsLeavesUnflaggedTracksNull() throws Exception {
        // One flag array per requested id, with one entry per track: track 0 off, track 1 on.
        bank.loadAnimationsWithFlags(PATH, ids(0), Arrays.asList(new boolean[] {false, true}), false, new StringBuilder());
        Track[] tracks = bank.getAnimations()[0].getTracks();
        assertNull(tracks[0]);
        assertEquals(1, tracks[1].getFrames().length);
        // Only track 1 is read, and it needs clips 0 and 1 but no sound.
        assertEquals("cc---", loaded());
    }

    @Test
    public void loadAnimationIndicesLoadsClipsWithLockingAndSoundsInForeground() throws Exception {
        bank.loadAnimationIndices(PATH, true, false, (short) 0);
        assertEquals("cc---", loaded());
        // nothing new: nothing more is loaded
        bank.loadAnimationIndices(PATH, true, true, (short) 0);
        assertEquals("cc---", loaded());
        // With the first flag false, animation 3 loads its sound but not clip 3.
        bank.loadAnimationIndices(PATH, false, true, (short) 3);
        assertEquals("cc--s", loaded());
        // non-selective release: clip 2, loaded by hand, is only referenced as -3 by animation 1
        bank.loadClips(PATH, 2);
        bank.loadAnimationIndices(PATH, true, true, (short) 1);
        // Afterwards clip 2 is released and clip 3 is loaded, while clips 0 and 1 and the sound
        // remain.
        assertEquals("cc-cs", loaded());
        // animation 2's frame has no sound (-1), which loads none
        bank = new ClipBank(PATH);
        // A fresh bank, so nothing loaded in the earlier steps counts.
        bank.loadAnimationIndices(PATH, false, true, (short) 2);
        assertEquals("-----", loaded());
    }

    @Test
    public void loadAnimationRescansAndUnloadsRelease() throws Exception {
        // Locked animation 1 loads none of its clips or its sound, even with both flags true.
        bank.loadAnimation(PATH, (short) 1, true, true);
        assertEquals("-----", loaded());
        bank.loadAnimation(PATH, (short) 0, true, true);
        bank.loadClips(PATH, 2);
        // selective release keeps clip 2, referenced as -3
        bank.loadAnimation(PATH, (short) -1, false, false);
        assertEquals("ccc-s", loaded());

        // Unloading animation 1 drops only its entry; clips and sound stay loaded.
        bank.unloadAnimations(false, (short) 1);
        assertNull(bank.getAnimations()[1]);
        assertEquals("ccc-s", loaded());
        bank.unloadClips(2);
        // With clip 2 already unloaded by hand, unloading animation 0 with true also releases
        // clips 0 and 1 and the sound.
        bank.unloadAnimation((short) 0, true);
        assertEquals("-----", loaded());

        bank.loadAnimation(PATH, (short) 0, true, true);
        // dispose nulls the clip and animation arrays and releases the most recently created
        // player.
        bank.dispose();
        assertNull(bank.getClips());
        assertNull(bank.getAnimations());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(created.get(created.size() - 1)).getState());
    }

    @Test
    public void bankManagerDisposesEveryBankItCreated() throws Exception {
        BankManager manager = new BankManager();
        // Both banks use one path; dispose must reach the untouched second bank as well as the
        // loaded first one.
        ClipBank first = manager.createBank(PATH);
        first.loadAnimation(PATH, (short) 0, true, true);
        ClipBank second = manager.createBank(PATH);
        manager.dispose();
        assertNull(first.getClips());
        assertNull(second.getAnimations());
    }
}
