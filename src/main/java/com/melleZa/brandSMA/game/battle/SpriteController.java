package com.melleZa.brandSMA.game.battle;

import com.game.core.manager.animation.AnimationPlayer;
import com.game.core.manager.animation.BankHolder;
import com.game.core.manager.animation.ClipBank;
import com.game.core.manager.animation.PlaybackListener;
import com.melleZa.blackSMA.canvas.Graphics;

/**
 * An actor's sprite on a shared bank: its state is the bank's animation it plays, the track and
 * flags (1: mirrored); an AnimationPlayer steps it frame by frame.
 */
public class SpriteController extends BankHolder {
    private final AnimationPlayer player;
    private int state;
    private int trackIndex;
    private int flags;
    /**
     * True while the player steps. A setState or reset asked in that time goes to pending and does
     * not change the clip mid-step.
     */
    private boolean updating;
    /**
     * At most one request waits; a later setState in the same step replaces it.
     */
    private int[] pending;

    public SpriteController(ClipBank bank) {
        setBank(bank);
        player = new AnimationPlayer(bank);
    }

    /**
     * Plays animation stateId on track trackIndex from frame frameIndex. Asked by a frame event
     * while the player steps, it takes effect at the next step.
     */
    public void setState(int stateId, int frameIndex, int trackIndex, int flags) {
        if (updating) {
            pending = new int[] {stateId, frameIndex, trackIndex, flags};
            return;
        }
        this.state = stateId;
        this.trackIndex = trackIndex;
        this.flags = flags;
        player.reset();
        // Written after player.reset, so it is the last thing set; the cast keeps the low 16 bits.
        player.getIndices()[0] = (short) frameIndex;
    }

    /**
     * Back to the first frame of the current state (or of the state asked in this step); asked
     * while the player steps, it takes effect at the next step.
     */
    public void reset() {
        if (updating) {
            // A pending setState keeps its state, track and flags and only goes back to frame 0.
            // With none pending, the current ones are used.
            pending = pending != null ? pending : new int[] {state, 0, trackIndex, flags};
            pending[1] = 0;
            return;
        }
        player.reset();
    }

    public boolean isMirrored() {
        return (flags & 1) != 0;
    }

    public void update(PlaybackListener listener) {
        if (pending != null) {
            // pending is cleared and updating is still false, so setState applies the request at
            // once and does not queue it again.
            int[] next = pending;
            pending = null;
            setState(next[0], next[1], next[2], next[3]);
        }
        updating = true;
        // state indexes the bank's animations directly, so it must lie within that array.
        player.updateClip(getBank().getAnimations()[state], trackIndex, listener, false);
        updating = false;
    }

    public void paint(Graphics g, int x, int y) {
        // Drawn at scale 1, 1; mirroring follows bit 1 of the flags.
        player.drawClip(g, getBank().getAnimations()[state], trackIndex, x, y, isMirrored(), 1, 1);
    }

    /**
     * Releases the player; the bank is shared and stays.
     */
    @Override
    public void dispose() {
        player.dispose();
    }
}
