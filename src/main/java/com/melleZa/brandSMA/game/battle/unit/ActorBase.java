/*
 * Runs animation frame commands for a battle actor. Each command code maps to a sprite change or
 * to showing or hiding the stats and notify overlays of the EffectManager held by FrameClock.
 * Overlay positions come from the actor's position made screen-relative through the TileMap scroll
 * and offsets, with the frame's X offset negated when the actor is mirrored.
 */
package com.melleZa.brandSMA.game.battle.unit;

import com.albedor.engine.main.FrameClock;
import com.melleZa.brandSMA.game.anim.AnimFrame;
import com.melleZa.brandSMA.game.battle.SpriteController;
import com.melleZa.brandSMA.game.fx.EffectManager;
import com.melleZa.brandSMA.tilemap.TileMap;

public abstract class ActorBase extends PositionedBase {
    public final short getAdjustedX() {
        // For example, x 300 with scrollX 100, leftAccum 20 and offsetX 8 gives 300 - 112 = 188,
        // cut to short.
        return (short) (this.getX() - (TileMap.getScrollX() + TileMap.getLeftAccum() - TileMap.getOffsetX()));
    }

    public final short getAdjustedY() {
        // Same mapping on the vertical axis, using scrollY, topAccum and offsetY.
        return (short) (this.getY() - (TileMap.getScrollY() + TileMap.getTopAccum() - TileMap.getOffsetY()));
    }

    public void execute(SpriteController target, AnimFrame op) {
        // Command 2 and any code not listed do nothing.
        switch (op.getCommand()) {
            case 1:
                // Command 1 resets the sprite and hides both overlays in one step.
                this.applyCommon(target);
                return;
            case 3:
                this.transferState(target, op);
                return;
            case 4:
                this.handleFinish();
                return;
            case 5:
                this.resetTarget(target);
                return;
            case 6:
                this.showStats(op);
                return;
            case 7:
                this.hideStats();
                return;
            case 8:
                this.showNotify(op);
                return;
            case 9:
                this.hideNotify();
                return;
        }
    }

    /**
     * Reached through command 4.
     */
    public abstract void handleFinish();

    private void applyCommon(SpriteController target) {
        this.resetTarget(target);
        this.hideStats();
        this.hideNotify();
    }

    private void transferState(SpriteController target, AnimFrame op) {
        // The frame's state id, frame index, track index and flags are passed unchanged.
        target.setState(op.getStateId(), op.getFrameIndex(), op.getTrackIndex(), op.getFlags());
    }

    private void resetTarget(SpriteController target) {
        target.reset();
    }

    private EffectManager getManager() {
        // The manager is fetched from the FrameClock singleton on every call rather than kept.
        return FrameClock.getInstance().getEffectManager();
    }

    private void showStats(AnimFrame op) {
        // The X offset is negated when isMirrored() is true; the Y offset is used as is.
        short dx = (short) (this.isMirrored() ? -op.getOffsetX() : op.getOffsetX());
        int x = this.getAdjustedX() + dx;
        int y = this.getAdjustedY() + op.getOffsetY();
        // The duration is divided by 10 before it reaches the manager, so 25 becomes 2.5.
        float duration = op.getDuration();
        this.getManager().showStats(x, y, duration / 10.0f);
    }

    private void hideStats() {
        // The null check lets hiding run safely when the manager holds no stats overlay.
        if (this.getManager().stats != null) {
            this.getManager().stats.setVisible(false);
        }
    }

    private void showNotify(AnimFrame op) {
        // Same position rule as showStats, with the result sent to the notify overlay.
        short dx = (short) (this.isMirrored() ? -op.getOffsetX() : op.getOffsetX());
        int x = this.getAdjustedX() + dx;
        int y = this.getAdjustedY() + op.getOffsetY();
        float duration = op.getDuration();
        this.getManager().showNotify(x, y, duration / 10.0f);
    }

    private void hideNotify() {
        // The null check lets hiding run when the manager holds no notify overlay.
        if (this.getManager().notify != null) {
            this.getManager().notify.setVisible(false);
        }
    }
}
