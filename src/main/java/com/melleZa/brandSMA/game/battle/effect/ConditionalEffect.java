/*
 * Reads a trigger descriptor from a stream and, when applied, calls TriggerDispatcher.dispatch
 * once for each source actor it resolves. load must run before apply; a boolean read from the
 * stream chooses between a fixed int index and a nested descriptor. apply picks the local source:
 * none, the caller's source, or each actor in one of the source's lists. applyLocal then turns
 * that source into an index and dispatches it.
 */
package com.melleZa.brandSMA.game.battle.effect;

import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.battle.actor.EffectContext;
import com.melleZa.brandSMA.trigger.TriggerDispatcher;

import java.io.DataInputStream;
import java.util.List;

public class ConditionalEffect extends EffectNode {
    /**
     * Trigger kind passed to dispatch; kinds 3, 4, 6 and 7 also make the dispatch go without a
     * target.
     */
    private byte kind;
    private short targetIndex;
    private byte layer;
    /**
     * True means directIndex is used as is, and the four nested fields keep their defaults because
     * load never reads them.
     */
    private boolean hasIndex;
    private int directIndex;
    private boolean isNested;
    private short nestedIndex;
    private byte nestedKind;
    private short nestedTarget;

    @Override
    public void load(DataInputStream is) throws Exception {
        this.kind = is.readByte();
        this.targetIndex = is.readShort();
        this.layer = is.readByte();
        this.hasIndex = is.readBoolean();
        if (this.hasIndex) {
            this.directIndex = is.readInt();
        } else {
            this.isNested = is.readBoolean();
            this.nestedIndex = is.readShort();
            this.nestedKind = is.readByte();
            this.nestedTarget = is.readShort();
        }
    }

    @Override
    public void apply(Actor source, EffectContext ctx, Actor target) {
        if (this.hasIndex) {
            // With a fixed index, applyLocal ignores its source, so null is passed.
            this.applyLocal(null, target);
        } else if (this.isNested) {
            Actor nested = resolveTarget(source, this.nestedIndex, this.nestedKind);
            Actor resolved;
            // With no nested actor, the source itself stands in; otherwise source.findListed maps
            // the nested actor.
            if (nested == null) {
                resolved = source;
            } else {
                resolved = source.findListed(nested);
            }

            byte resolvedKind = Actor.getKind(resolved);
            // Any kind other than -1 fans the dispatch out over the source's list of that kind; a
            // missing list counts as empty, so nothing is dispatched.
            if (resolvedKind != -1) {
                List<Actor> actors = source.getList(resolvedKind);
                int count = actors == null ? 0 : actors.size();
                for (int i = 0; i < count; i++) {
                    this.applyLocal(actors.get(i), target);
                }
            } else {
                this.applyLocal(resolved, target);
            }
        } else {
            this.applyLocal(source, target);
        }
    }

    private void applyLocal(Actor localSource, Actor target) {
        int resolvedIndex;
        if (this.hasIndex) {
            resolvedIndex = this.directIndex;
        } else {
            // The index is read from the local source through nestedKind and nestedTarget, so it
            // can differ for each actor in a fanned-out list.
            resolvedIndex = resolveValue(localSource, this.nestedKind, this.nestedTarget);
        }

        // 这些类型在分发时不传入目标
        switch (this.kind) {
            case 3:
            case 4:
            case 6:
            case 7:
                TriggerDispatcher.dispatch(null, this.kind, this.targetIndex, resolvedIndex, this.layer);
                break;
            default:
                // Every other kind carries the target, for example kind 2 dispatches (target, 2,
                // targetIndex, index, layer).
                TriggerDispatcher.dispatch(target, this.kind, this.targetIndex, resolvedIndex, this.layer);
                break;
        }
    }
}
