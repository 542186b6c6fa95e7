package com.melleZa.brandSMA.actor;

import com.game.base.event.Event;
import com.game.core.manager.animation.Frame;
import com.game.core.manager.animation.PlaybackListener;
import com.melleZa.blackSMA.canvas.Graphics;
import com.melleZa.brandSMA.game.anim.AnimFrame;
import com.melleZa.brandSMA.game.battle.SpriteController;
import com.melleZa.brandSMA.game.battle.unit.ListenerHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A game actor (the main actor, the battle units): its position, custom data, the effects, status
 * effects and buffs applied to it, and its sprite, whose frame events it executes. Its lists hold
 * allies under kind 0 and enemies under kind 1.
 */
public abstract class Actor extends ListenerHolder implements PlaybackListener {
    /**
     * One int per slot, dataCount slots in all. ScriptNode reads them by key and restore zeroes
     * them.
     */
    public int[] customData;
    /**
     * Applied effects as {effectId, valueA, flag (1 or 0), valueB}.
     */
    public final List<int[]> effects = new ArrayList<>();
    /**
     * Status effects as {typeId, valueA, valueB, mode, valueC, tag}.
     */
    public final List<int[]> statusEffects = new ArrayList<>();
    /**
     * Buffs as {id, amount, duration}.
     */
    public final List<int[]> buffs = new ArrayList<>();
    public short recordId;
    public short superRecordId;
    public byte loadType;
    public boolean keepData;
    protected final SpriteController sprite;
    private final short id;
    private short x;
    private short y;

    protected Actor(short id, int dataCount, SpriteController sprite) {
        this.id = id;
        this.customData = new int[dataCount];
        this.sprite = sprite;
    }

    @Override
    public short getX() {
        return x;
    }

    @Override
    public short getY() {
        return y;
    }

    /**
     * Places the actor; a move starts from here (offsetX is the horizontal move, screenY the moved
     * y).
     */
    public void setPosition(short x, short y) {
        this.x = x;
        this.y = y;
        // offsetX starts at getLimit (0 here) and screenY at y, so paint draws at the new place
        // with no move under way.
        this.offsetX = getLimit();
        this.screenX = x;
        this.screenY = y;
    }

    /**
     * Horizontal moves are offsets from the actor's own x.
     */
    @Override
    public short getLimit() {
        return 0;
    }

    /**
     * With isBarrier the move is done when an actor of the given side's list stands within one step
     * (delta) of the moved position on the axis of the move; the unit is then in contact (phase 2)
     * and its way back is barred too.
     */
    @Override
    public boolean tryMove(float delta, byte side, boolean isBarrier, float dist, boolean horizontal) {
        // Without isBarrier no list is scanned, and the move is never done here.
        List<Actor> actors = isBarrier ? getList(side) : null;
        int count = actors == null ? 0 : actors.size();
        for (int i = 0; i < count; i++) {
            Actor other = actors.get(i);
            // The gap is measured from the moved position (x + offsetX, or screenY) to the other
            // actor's own x or y. Example: x 100, offsetX 30, other at 128 and delta 3 give a gap
            // of 2, which is contact.
            int gap = horizontal ? x + offsetX - other.getX() : screenY - other.getY();
            if (Math.abs(gap) <= delta) {
                phase = 2;
                return true;
            }
        }
        return false;
    }

    /**
     * A finished action sends the unit back.
     */
    @Override
    public void handleFinish() {
        beginReturn();
    }

    /**
     * Mirrored while the sprite's state is mirrored.
     */
    @Override
    public boolean isMirrored() {
        return sprite.isMirrored();
    }

    /**
     * The tag status effects from this actor carry: its id.
     */
    public short getSourceTag() {
        return id;
    }

    /**
     * The given actor when this one lists it under its kind, else null.
     */
    public Actor findListed(Actor other) {
        // getKind picks the list to search, so an actor held only under another kind gives null.
        List<Actor> actors = getList(getKind(other));
        return actors != null && actors.contains(other) ? other : null;
    }

    public void applyEffect(short effectId, Actor source, int valueA, boolean flag, short valueB) {
        // source is not stored. The flag is kept as 1 or 0 so the record stays an int array.
        effects.add(new int[] {effectId, valueA, flag ? 1 : 0, valueB});
    }

    public void applyStatusEffect(short typeId, Actor source, int valueA, short valueB, byte mode, int valueC, short tag) {
        // source is not stored; tag is what findListed and the status effects refer back to.
        statusEffects.add(new int[] {typeId, valueA, valueB, mode, valueC, tag});
    }

    public void addBuff(int id, int amount, int duration) {
        // Duplicates are kept, so each add needs its own removeBuff.
        buffs.add(new int[] {id, amount, duration});
    }

    /**
     * Removes the first buff with this id, amount and duration.
     */
    public void removeBuff(int id, int amount, int duration) {
        // Arrays.equals compares values, so a fresh array matches a stored buff with the same
        // three numbers. With no match the list is left as it is.
        int[] buff = {id, amount, duration};
        for (int i = 0; i < buffs.size(); i++) {
            if (Arrays.equals(buffs.get(i), buff)) {
                buffs.remove(i);
                return;
            }
        }
    }

    /**
     * The records (game archive, super-system) that hold this actor's data.
     */
    public void setRecordIds(short recordId, short superRecordId) {
        this.recordId = recordId;
        this.superRecordId = superRecordId;
    }

    /**
     * How the next load brings the actor in (1 new game, 2 switch) and whether its data comes along.
     */
    public void setLoadType(byte type, boolean keepData) {
        this.loadType = type;
        this.keepData = keepData;
    }

    /**
     * Leaves the previous scene: its listed actors are dropped and any move is stopped.
     */
    public void prepare() {
        dispose();
        reset();
    }

    /**
     * A load that does not keep the data starts the actor clean.
     */
    public void restore() {
        // With keepData set, the custom data, effects, status effects and buffs carry over. Record
        // ids, load type and position are never cleared here.
        if (!keepData) {
            Arrays.fill(customData, 0);
            effects.clear();
            statusEffects.clear();
            buffs.clear();
        }
    }

    /**
     * Starts the sprite's current state over.
     */
    public void refresh() {
        sprite.reset();
    }

    /**
     * Steps the sprite; its frame events come back through onFrame.
     */
    public void update() {
        // Passes this actor as the listener, so frame events arrive in onFrame.
        sprite.update(this);
    }

    /**
     * Draws the sprite at the moved position, through the map's scroll.
     */
    public void paint(Graphics g) {
        // screenY - y is the vertical move so far: with y 200 and screenY 180, the sprite is drawn
        // 20 less than its own y.
        sprite.paint(g, getAdjustedX() + offsetX, getAdjustedY() + screenY - y);
    }

    @Override
    public int getDelay(Frame frame) {
        return 0;
    }

    /**
     * Each event of the frame is a command for the sprite.
     */
    @Override
    public void onFrame(Frame frame, boolean skipped) {
        Event[] events = frame.getEvents();
        for (int i = 0; i < events.length; i++) {
            // Events run in frame order. A setState from one of them is queued by the sprite and
            // applies at its next step.
            execute(sprite, new AnimFrame(events[i].getCommand(), events[i].getArgs()));
        }
    }
}
