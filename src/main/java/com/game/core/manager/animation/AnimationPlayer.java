/*
 * Plays one frame-based track per instance against a clip bank's sprites and sounds, optionally
 * alongside a Motion. The indices array holds the current frame and a tick counter, and stepFrame
 * advances them by one call at a time. Each step fires frame events and reports what happened
 * through its return code and the bounced and atEnd flags. updateClip steps the selected track and
 * then the motion, and drawClip layers frame and motion by the animation's mode. The draw methods
 * read the frame index that stepping leaves behind.
 */
package com.game.core.manager.animation;

import com.melleZa.blackSMA.canvas.Graphics;
import com.game.platform.canvas.SoundPlayer;
import com.game.platform.motion.Motion;
import com.game.platform.motion.MotionPlayer;
import com.game.core.tile.TileRef;
import com.game.core.tile.TileSprite;
import com.game.base.lifecycle.Disposable;

public class AnimationPlayer implements Disposable {
    private TileSprite[] clips;
    private SoundPlayer[] players;
    private MotionPlayer motionPlayer;
    private Motion motion;
    /**
     * indices[0] is the current frame index and indices[1] counts the ticks already spent on it;
     * it is allocated only when a bank is given, so a player built with null has no indices.
     */
    private short[] indices;
    private float speed;
    /**
     * Sum of speed over playMotion calls, passed to the motion as its time; only reset() zeroes
     * it, a motion change does not.
     */
    private float elapsed;
    private boolean bounced, atEnd, motionChanged;

    public AnimationPlayer(ClipBank bank) {
        if (bank != null) {
            indices = new short[2];
            clips = bank.getClips();
            players = bank.getPlayers();
        }
    }

    @Override
    public void dispose() {
        indices = null;
        clips = null;
        players = null;
        motionPlayer = null;
    }

    /**
     * Returns the live array, so a caller that writes to it moves the playhead directly.
     */
    public short[] getIndices() {
        return indices;
    }

    /**
     * Requires a player built with a bank, since indices is null otherwise.
     */
    public void reset() {
        indices[0] = 0;
        indices[1] = 0;
        bounced = false;
        atEnd = false;
        elapsed = 0;
        if (motionPlayer != null) {
            motionPlayer.setTime(0);
        }
    }

    /**
     * Moves the playhead to the last frame without touching the tick counter; an empty track sets
     * the index to -1, and the array access then throws.
     */
    public Frame lastFrame(Track track) {
        Frame[] frames = track.getFrames();
        indices[0] = (short) (frames.length - 1);
        return frames[indices[0]];
    }

    /**
     * Replaces the player only for a ready motion that is a different instance: the old player is
     * stopped first, and speed is taken from the new motion. motionChanged is set here and nothing
     * in this class clears it.
     */
    public void setMotion(Motion motion) {
        if (motion.isReady()) {
            if (this.motion != motion) {
                if (motionPlayer != null) {
                    motionPlayer.stop();
                }
                motionChanged = true;
                motionPlayer = new MotionPlayer(motion);
                motionPlayer.start();
                this.motion = motion;
                setSpeed(motion.getSpeed());
            }
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void playMotion(Motion motion, int trackIndex, boolean skipped) {
        // Time advances before setMotion, so the call that switches motion still adds the previous
        // speed.
        elapsed += speed;
        setMotion(motion);
        motion.update(motionPlayer, trackIndex, elapsed, skipped);
    }

    public void drawMotion(Graphics g, Motion motion, int x, int y, boolean flipX, float scaleX, float scaleY) {
        motion.draw(g, motionPlayer, x, y, flipX, scaleX, scaleY);
    }

    public int step(Track track, PlaybackListener listener) {
        return stepFrame(track, listener, false);
    }

    /**
     * Returns -1 when there is no track, indices or frames, or when the track is empty. Returns 4
     * when skipped, after events but without timing; 3 while holding the frame; and 1 after moving
     * to the next frame. Returns 2 after running past the last frame, where the index stays on the
     * last frame and bounced makes the next call restart at 0.
     */
    public int stepFrame(Track track, PlaybackListener listener, boolean skipped) {
        if (track != null) {
            if (indices != null) {
                if (bounced) {
                    indices[0] = 0;
                }
                bounced = false;
                atEnd = false;
                Frame[] frames = track.getFrames();
                if (frames != null) {
                    if (frames.length == 0) {
                        return -1;
                    }
                    // Covers a switch to a track with fewer frames; the tick counter is kept as it
                    // is.
                    if (indices[0] >= frames.length) {
                        indices[0] = 0;
                    }
                    Frame frame = frames[indices[0]];
                    // Events fire on every call that lands on the frame, holding ticks included,
                    // not only on entry.
                    if (frame.hasEvents()) {
                        if (!skipped) {
                            frame.triggerSounds(players);
                        }
                        if (listener != null) {
                            listener.onFrame(frame, skipped);
                        }
                    }
                    if (skipped) {
                        return 4;
                    }
                    short duration = frame.getDuration();
                    // The listener's delay is added to the duration, narrowed to short, and
                    // clamped at 0: duration 5 with delay -8 gives -3, clamped to 0, so the frame
                    // lasts one call.
                    if (listener != null) {
                        duration += listener.getDelay(frame);
                        if (duration < 0) {
                            duration = 0;
                        }
                    }
                    // A frame is shown for duration + 1 calls: with duration 2 the counter goes 0
                    // to 1 and 1 to 2, returning 3 each time, and the third call advances.
                    if (indices[1] < duration) {
                        indices[1]++;
                        return 3;
                    }
                    indices[1] = 0;
                    indices[0]++;
                    // atEnd is true only on the call that lands on the last frame; a single-frame
                    // track sets it on the call that wraps.
                    if (indices[0] == frames.length - 1 || frames.length == 1) {
                        atEnd = true;
                    }
                    if (indices[0] < frames.length) {
                        return 1;
                    }
                    indices[0]--;
                    bounced = true;
                    return 2;
                }
            }
        }
        return -1;
    }

    public void updateClip(Animation anim, int trackIndex, PlaybackListener listener, boolean skipped) {
        Track[] tracks = anim.getTracks();
        if (!(trackIndex < 0 || tracks == null)) {
            // trackIndex selects the track and must be below the track count, else nothing happens.
            if (trackIndex < tracks.length) {
                stepFrame(tracks[trackIndex], listener, skipped);
                byte mode = anim.getMode();
                // modes 1 to 3 carry a motion
                if (mode == 1 || mode == 2 || mode == 3) {
                    playMotion(anim.getMotion(), trackIndex, skipped);
                }
            }
        }
    }

    public void drawClip(Graphics g, Animation anim, int trackIndex, int x, int y, boolean flipX, float scaleX, float scaleY) {
        Track[] tracks = anim.getTracks();
        if (!(trackIndex < 0 || tracks == null)) {
            if (trackIndex < tracks.length) {
                byte mode = anim.getMode();
                // modes 2 and 3 draw the motion below the frame, mode 3 draws no frame, mode 1 draws the motion on top
                if (mode == 2 || mode == 3) {
                    drawMotion(g, anim.getMotion(), x, y, flipX, scaleX, scaleY);
                }
                if (mode != 3) {
                    drawFrame(g, tracks[trackIndex], x, y, flipX, scaleX, scaleY);
                }
                if (mode == 1) {
                    drawMotion(g, anim.getMotion(), x, y, flipX, scaleX, scaleY);
                }
            }
        }
    }

    public void drawFrame(Graphics g, Track track, int x, int y, boolean flipX, float scaleX, float scaleY) {
        // Each frame and sprite draw here hands this player's clip array to TileRef.prepare before
        // drawing.
        TileRef.prepare(clips);
        Frame[] frames = track.getFrames();
        if (frames != null) {
            if (indices != null) {
                // The stored index is used unchecked; getCurrentFrame is the range-checked way to
                // read it.
                frames[indices[0]].drawAt(g, x, y, flipX, scaleX, scaleY);
            }
        }
    }

    public void drawFrameTransformed(Graphics g, Track track, int x, int y, boolean flipX, float scaleX, float scaleY, float offsetX, float offsetY, float pivotY) {
        TileRef.prepare(clips);
        Frame[] frames = track.getFrames();
        if (frames != null) {
            if (indices != null) {
                frames[indices[0]].drawTransformed(g, x, y, flipX, scaleX, scaleY, offsetX, offsetY, pivotY);
            }
        }
    }

    public void drawCurrent(Graphics g, Track track, int x, int y, boolean flipX, float scaleX, float scaleY) {
        TileRef.prepare(clips);
        Frame[] frames = track.getFrames();
        if (frames != null) {
            if (indices != null) {
                frames[indices[0]].draw(g, x, y, flipX, scaleX, scaleY);
            }
        }
    }

    public void drawSprite(Graphics g, Frame sprite, int centerX, int centerY, boolean flipX, float scaleX, float scaleY) {
        TileRef.prepare(clips);
        sprite.draw(g, centerX, centerY, flipX, scaleX, scaleY);
    }

    public boolean isAtEnd() {
        return atEnd;
    }

    public boolean isBounced() {
        return bounced;
    }

    public boolean isMotionChanged() {
        return motionChanged;
    }

    /**
     * Returns null instead of throwing when the track, frames or indices are missing or the index
     * is out of range.
     */
    public Frame getCurrentFrame(Track track) {
        if (track != null) {
            Frame[] frames = track.getFrames();
            if (frames != null) {
                if (indices != null) {
                    if (indices[0] > -1 && indices[0] < frames.length) {
                        return frames[indices[0]];
                    }
                }
            }
        }
        return null;
    }
}
