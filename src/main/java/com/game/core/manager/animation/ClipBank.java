/*
 * Owns one bank's animations, sprite clips and sound players, each held in an array indexed by id,
 * and loads and frees them on request. The constructor reads only the header, which sizes the
 * arrays and supplies sound names, and swallows any failure, leaving the arrays null. Loaders
 * bring in the requested animations, then collectReferences walks every loaded animation's frames
 * to list the clip and sound ids still referenced. The release helpers dispose entries absent from
 * that list, and the remaining referenced ids are loaded. Ids from non-cached or non-persistent
 * animations are listed in encoded form and are never loaded by these passes.
 */
package com.game.core.manager.animation;

import com.game.platform.canvas.PlayerFactory;
import com.melleZa.blackSMA.canvas.ResourceLoader;
import com.game.platform.canvas.SoundPlayer;
import com.game.core.tile.TileRef;
import com.game.core.tile.TileSprite;
import com.game.core.util.ListUtil;
import com.game.base.lifecycle.Disposable;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ClipBank implements Disposable {
    private Animation[] animations;
    private TileSprite[] clips;
    private SoundPlayer[] players;
    private String[] names;

    public ClipBank(String dataPath) {
        try {
            loadHeader(dataPath);
        } catch (Exception ignored) {
        }
    }

    public TileSprite[] getClips() {
        return clips;
    }

    public SoundPlayer[] getPlayers() {
        return players;
    }

    // LOAD

    private void loadHeader(String dataPath) throws IOException {
        // The header is a short clip count, the sound-name block, then a short animation count;
        // the arrays are sized from the counts and start with every entry null.
        InputStream is = ResourceLoader.openStream(dataPath);
        DataInputStream dis = new DataInputStream(is);
        short clipCount = dis.readShort();
        readNames(dis);
        short animCount = dis.readShort();
        dis.close();
        clips = new TileSprite[clipCount];
        animations = new Animation[animCount];
    }

    /**
     * A name count of -1 means no sound block: names and players stay null and the loop is
     * skipped. Otherwise players gets one slot per name, so a sound id indexes both arrays.
     */
    private void readNames(DataInputStream dis) throws IOException {
        short nameCount = dis.readShort();
        if (nameCount != -1) {
            names = new String[nameCount];
            players = new SoundPlayer[nameCount];
        }
        for (int i = 0; i < nameCount; i++) {
            names[i] = dis.readUTF();
        }
    }

    /**
     * Shared tail of the list-based loaders. With locking, unreferenced clips are released first,
     * decoding encoded ids so that clips of non-cached animations survive, and unreferenced
     * players are released before the sound pass. Only non-negative ids are then loaded, which
     * means clips of cached animations and sounds of persistent animations; any sound load needs
     * the name block, since players is null without it.
     */
    private void loadResources(String dataPath, boolean useLocking, StringBuilder sb) throws Exception {
        List<Integer> usedClips = new ArrayList<>();
        List<Integer> usedSounds = new ArrayList<>();
        collectReferences(animations, usedClips, usedSounds);

        if (useLocking) {
            releaseUnusedClips(clips, usedClips, true);
        }

        int clipCount = usedClips.size();
        // The caller's builder is cleared first because the loaders may leave a path in it.
        sb.delete(0, sb.length());
        for (int i = 0; i < clipCount; i++) {
            int id = usedClips.get(i);
            if (id > -1) {
                if (clips[id] == null) {
                    // Each clip loads from dataPath plus a builder holding only the padded id, and
                    // the builder is emptied again after the load.
                    sb = ResourceLoader.appendPaddedIndex(sb, id);
                    clips[id] = TileSprite.load(dataPath, sb);
                    sb.delete(0, sb.length());
                }
            }
        }
        usedClips.clear();

        if (useLocking) {
            releaseUnusedPlayers(players, usedSounds);
        }

        int soundCount = usedSounds.size();
        for (int i = 0; i < soundCount; i++) {
            int id = usedSounds.get(i);
            if (id > -1) {
                if (players[id] == null) {
                    sb = ResourceLoader.appendName(sb.append(dataPath), names[id]);
                    players[id] = PlayerFactory.createPlayer(sb);
                    sb.delete(0, sb.length());
                    players[id].setLoopCount(1);
                }
            }
        }
        usedSounds.clear();
    }

    /**
     * With locking, every loaded animation that is unlocked or not requested is released first.
     * Example: with 0 (locked), 1 (unlocked) and 2 (locked) loaded and a request for 0 and 1, 0 is
     * kept, 1 is released and reloaded, and 2 is released. Entries of -1 are skipped; other ids
     * must be below the header's animation count.
     */
    public void loadAnimations(String dataPath, List<Short> animIndices, boolean useLocking) throws Exception {
        if (useLocking) {
            releaseUnusedAnimations(animations, animIndices);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < animIndices.size(); i++) {
            // A null element would throw on unboxing.
            short id = animIndices.get(i);
            if (id != -1) {
                if (animations[id] == null) {
                    sb = ResourceLoader.appendIndex(sb.append(dataPath), id);
                    // The animation path is dataPath followed by the id, and the bank itself is
                    // passed to the loader.
                    animations[id] = Animation.load(dataPath, sb.toString(), this);
                    sb.delete(0, sb.length());
                }
            }
        }
        loadResources(dataPath, useLocking, sb);
    }

    /**
     * Same as loadAnimations but with the caller's builder, cleared before each path instead of
     * after, so it holds the last path built until loadResources clears it.
     */
    public void loadAnimationsWithBuilder(String dataPath, List<Short> animIndices, boolean useLocking, StringBuilder sb) throws Exception {
        if (useLocking) {
            releaseUnusedAnimations(animations, animIndices);
        }
        for (int i = 0; i < animIndices.size(); i++) {
            short id = animIndices.get(i);
            if (id != -1) {
                if (animations[id] == null) {
                    sb.delete(0, sb.length());
                    sb = ResourceLoader.appendIndex(sb.append(dataPath), id);
                    animations[id] = Animation.load(dataPath, sb.toString(), this);
                }
            }
        }
        loadResources(dataPath, useLocking, sb);
    }

    public void loadAnimationsWithFlags(String dataPath, List<Short> animIndices, List<boolean[]> motionFlags, boolean useLocking, StringBuilder sb) throws Exception {
        if (useLocking) {
            releaseUnusedAnimations(animations, animIndices);
        }
        for (int i = 0; i < animIndices.size(); i++) {
            short id = animIndices.get(i);
            if (id != -1) {
                if (animations[id] == null) {
                    sb.delete(0, sb.length());
                    sb = ResourceLoader.appendIndex(sb.append(dataPath), id);
                    // Flags are chosen by list position, not by id, so motionFlags must run
                    // parallel to animIndices, -1 entries included; a null list gives every
                    // animation null flags.
                    boolean[] flags = motionFlags == null ? null : motionFlags.get(i);
                    animations[id] = Animation.load(dataPath, sb.toString(), flags, this);
                }
            }
        }
        loadResources(dataPath, useLocking, sb);
    }

    /**
     * Loads missing animations without releasing any, and returns at once when nothing new was
     * loaded, which skips the whole resource pass. Otherwise unreferenced clips and players are
     * always released, but clips load only when useLocking is set and sounds only when foreground
     * is set.
     */
    public void loadAnimationIndices(String dataPath, boolean useLocking, boolean foreground, short... indices) throws Exception {
        StringBuilder sb = new StringBuilder();
        boolean hasNew = false;
        for (int i = 0; i < indices.length; i++) {
            short id = indices[i];
            if (id != -1) {
                if (animations[id] == null) {
                    sb = ResourceLoader.appendIndex(sb.append(dataPath), id);
                    animations[id] = Animation.load(dataPath, sb.toString(), this);
                    sb.delete(0, sb.length());
                    hasNew = true;
                }
            }
        }
        if (!hasNew) {
            return;
        }
        List<Integer> usedClips = new ArrayList<>();
        List<Integer> usedSounds = new ArrayList<>();
        collectReferences(animations, usedClips, usedSounds);

        // Non-selective release compares raw ids, so clips referenced only by non-cached
        // animations are disposed here too.
        releaseUnusedClips(clips, usedClips, false);

        if (useLocking) {
            int clipCount = usedClips.size();
            for (int i = 0; i < clipCount; i++) {
                int id = usedClips.get(i);
                if (id > -1) {
                    if (clips[id] == null) {
                        sb = ResourceLoader.appendPaddedIndex(sb, id);
                        clips[id] = TileSprite.load(dataPath, sb);
                        sb.delete(0, sb.length());
                    }
                }
            }
            usedClips.clear();
        }

        // Players still in use are stopped as well, so this pass silences every sound in the bank.
        releaseUnusedPlayers(players, usedSounds);

        if (foreground) {
            int soundCount = usedSounds.size();
            for (int i = 0; i < soundCount; i++) {
                int id = usedSounds.get(i);
                if (id > -1) {
                    if (players[id] == null) {
                        sb = ResourceLoader.appendName(sb.append(dataPath), names[id]);
                        players[id] = PlayerFactory.createPlayer(sb);
                        sb.delete(0, sb.length());
                        players[id].setLoopCount(1);
                    }
                }
            }
            usedSounds.clear();
        }
    }

    /**
     * Single-id form of loadAnimationIndices, but without the early return: the resource pass runs
     * even when the animation was already loaded or id is -1, and clip release is selective,
     * keeping clips of non-cached animations.
     */
    public void loadAnimation(String dataPath, short id, boolean useLocking, boolean foreground) throws Exception {
        StringBuilder sb = new StringBuilder();
        if (id != -1) {
            if (animations[id] == null) {
                sb = ResourceLoader.appendIndex(sb.append(dataPath), id);
                animations[id] = Animation.load(dataPath, sb.toString(), this);
                sb.delete(0, sb.length());
            }
        }

        List<Integer> usedClips = new ArrayList<>();
        List<Integer> usedSounds = new ArrayList<>();
        collectReferences(animations, usedClips, usedSounds);

        releaseUnusedClips(clips, usedClips, true);

        if (useLocking) {
            int clipCount = usedClips.size();
            for (int i = 0; i < clipCount; i++) {
                int clipId = usedClips.get(i);
                if (clipId > -1) {
                    if (clips[clipId] == null) {
                        sb = ResourceLoader.appendPaddedIndex(sb, clipId);
                        clips[clipId] = TileSprite.load(dataPath, sb);
                        sb.delete(0, sb.length());
                    }
                }
            }
            usedClips.clear();
        }

        releaseUnusedPlayers(players, usedSounds);

        if (foreground) {
            int soundCount = usedSounds.size();
            for (int i = 0; i < soundCount; i++) {
                int soundId = usedSounds.get(i);
                if (soundId > -1) {
                    if (players[soundId] == null) {
                        sb = ResourceLoader.appendName(sb.append(dataPath), names[soundId]);
                        players[soundId] = PlayerFactory.createPlayer(sb);
                        sb.delete(0, sb.length());
                        players[soundId].setLoopCount(1);
                    }
                }
            }
            usedSounds.clear();
        }
    }

    /**
     * Loads clips by id directly, without looking at animation references; ids are not checked for
     * -1 or range.
     */
    public void loadClips(String dataPath, int... clipIds) throws Exception {
        if (clipIds != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < clipIds.length; i++) {
                int id = clipIds[i];
                if (clips[id] == null) {
                    sb = ResourceLoader.appendPaddedIndex(sb, id);
                    clips[id] = TileSprite.load(dataPath, sb);
                    sb.delete(0, sb.length());
                }
            }
        }
    }

    /**
     * Disposes the given clips whether or not a loaded animation still references them.
     */
    public void unloadClips(int... clipIds) {
        if (clipIds != null) {
            for (int i = 0; i < clipIds.length; i++) {
                int id = clipIds[i];
                if (clips[id] != null) {
                    clips[id].dispose();
                    clips[id] = null;
                }
            }
        }
    }

    /**
     * With cleanup, references are recomputed from the remaining animations, and clips and players
     * not referenced by raw id are released, including those used only by non-cached or
     * non-persistent animations.
     */
    public void unloadAnimation(short animId, boolean cleanup) {
        if (animations != null) {
            if (animations[animId] != null) {
                animations[animId].dispose();
                animations[animId] = null;
            }
            if (cleanup) {
                List<Integer> usedClips = new ArrayList<>();
                List<Integer> usedSounds = new ArrayList<>();
                collectReferences(animations, usedClips, usedSounds);
                releaseUnusedClips(clips, usedClips, false);
                releaseUnusedPlayers(players, usedSounds);
                usedClips.clear();
                usedSounds.clear();
            }
        }
    }

    /**
     * Every id must be a valid index, since -1 is not skipped as in the loaders; cleanup works as
     * in unloadAnimation, once after all removals.
     */
    public void unloadAnimations(boolean cleanup, short... indices) {
        if (animations != null) {
            for (int i = 0; i < indices.length; i++) {
                short id = indices[i];
                if (animations[id] != null) {
                    animations[id].dispose();
                    animations[id] = null;
                }
            }
            if (cleanup) {
                List<Integer> usedClips = new ArrayList<>();
                List<Integer> usedSounds = new ArrayList<>();
                collectReferences(animations, usedClips, usedSounds);
                releaseUnusedClips(clips, usedClips, false);
                releaseUnusedPlayers(players, usedSounds);
                usedClips.clear();
                usedSounds.clear();
            }
        }
    }

    /**
     * Keeps an animation only if it is both locked and listed in animIndices.
     */
    private void releaseUnusedAnimations(Animation[] anims, List<Short> animIndices) {
        for (short i = 0; i < anims.length; i++) {
            if (anims[i] != null) {
                if (!anims[i].isLocked() || !ListUtil.contains(animIndices, i)) {
                    anims[i].dispose();
                    anims[i] = null;
                }
            }
        }
    }

    /**
     * selective decides how encoded entries count: in selective mode an entry of the form -id - 1
     * is decoded and keeps its clip, otherwise only raw ids keep one. Example: entry -6 decodes to
     * 5, so clip 5 survives a selective release but not a non-selective one.
     */
    private void releaseUnusedClips(TileSprite[] clipArray, List<Integer> usedIds, boolean selective) {
        int len = clipArray.length;
        if (selective) {
            for (int i = 0; i < len; i++) {
                TileSprite clip = clipArray[i];
                if (clip != null) {
                    boolean inUse = false;
                    for (int j = 0; j < usedIds.size(); j++) {
                        int used = usedIds.get(j);
                        // negative entries encode an id as -id - 1
                        if (used < 0) {
                            used++;
                            used = -used;
                        }
                        if (used == i) {
                            inUse = true;
                            break;
                        }
                    }
                    if (!inUse) {
                        clip.dispose();
                        clipArray[i] = null;
                    }
                }
            }
        } else {
            for (int i = 0; i < len; i++) {
                TileSprite clip = clipArray[i];
                if (clip != null) {
                    if (!ListUtil.contains(usedIds, i)) {
                        clip.dispose();
                        clipArray[i] = null;
                    }
                }
            }
        }
    }

    /**
     * Closes and drops players whose id is absent in raw form and stops those kept; a null array,
     * as in a bank without names, is ignored.
     */
    private void releaseUnusedPlayers(SoundPlayer[] players, List<Integer> usedIds) {
        if (players == null) {
            return;
        }
        int len = players.length;
        for (int i = 0; i < len; i++) {
            SoundPlayer player = players[i];
            if (player != null) {
                if (!ListUtil.contains(usedIds, i)) {
                    player.stop();
                    player.close();
                    players[i] = null;
                } else {
                    player.stop();
                }
            }
        }
    }

    // Ids of entries that should not be loaded are stored as -id - 1.
    private void collectReferences(Animation[] anims, List<Integer> clipIds, List<Integer> soundIds) {
        int animLen = anims.length;
        for (int i = 0; i < animLen; i++) {
            Animation anim = anims[i];
            if (anim != null) {
                Track[] tracks = anim.getTracks();
                if (tracks == null) {
                    continue;
                }
                for (int j = 0; j < tracks.length; j++) {
                    if (tracks[j] == null) {
                        continue;
                    }
                    Frame[] frames = tracks[j].getFrames();
                    // frames must be non-null here, unlike tracks, which are checked.
                    int frameLen = frames.length;
                    for (int k = 0; k < frameLen; k++) {
                        TileRef[] refs = frames[k].getRefs();
                        // getClipIndex gives the frame's sound id, used to index players and
                        // names.
                        int soundId = frames[k].getClipIndex();
                        // A sound index of -1 means no sound and is not recorded, since it would
                        // encode as 0 for non-persistent animations.
                        if (soundId != -1 && !soundIds.contains(soundId)) {
                            // Persistent animations record sounds as raw ids, which get loaded;
                            // others record the encoded form, which the loaders skip.
                            if (anim.isPersistent()) {
                                soundIds.add(soundId);
                            } else {
                                soundIds.add(-soundId - 1);
                            }
                        }
                        int refLen = refs.length;
                        for (int m = 0; m < refLen; m++) {
                            short clipId = refs[m].getIndex();
                            // The membership test uses the raw id, so encoded entries can repeat,
                            // and one id can appear both raw and encoded when cached and
                            // non-cached animations share it.
                            if (!clipIds.contains((int) clipId)) {
                                if (anim.isCached()) {
                                    clipIds.add((int) clipId);
                                } else {
                                    clipIds.add(-clipId - 1);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public Animation[] getAnimations() {
        return animations;
    }

    // DISPOSE
    public void unloadAll() {
        // Frees every clip, animation and player but keeps the arrays at their sizes, so the bank
        // can be loaded again; dispose also drops the arrays.
        if (clips != null) {
            int len = clips.length;
            for (int i = 0; i < len; i++) {
                TileSprite clip = clips[i];
                if (clip != null) {
                    clip.dispose();
                    clips[i] = null;
                }
            }
        }
        if (animations != null) {
            int len = animations.length;
            for (int i = 0; i < len; i++) {
                Animation anim = animations[i];
                if (anim != null) {
                    anim.dispose();
                    animations[i] = null;
                }
            }
        }
        if (players != null) {
            int len = players.length;
            for (int i = 0; i < len; i++) {
                SoundPlayer player = players[i];
                if (player != null) {
                    player.stop();
                    player.close();
                    players[i] = null;
                }
            }
        }
    }

    @Override
    public void dispose() {
        // Afterwards the arrays are null: unloadAnimation and unloadAnimations then do nothing,
        // while a load that reaches an array throws.
        unloadAll();
        clips = null;
        animations = null;
        players = null;
        names = null;
    }
}
