/*
 * Adds a buff to the target from three ints read at load.
 */
package com.melleZa.brandSMA.game.battle.effect;

import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.battle.actor.EffectContext;

import java.io.DataInputStream;

public class IntTripleEffect extends EffectNode {
    private int targetId;
    private int duration;
    private int amount;

    @Override
    public void load(DataInputStream is) throws Exception {
        this.targetId = is.readInt();
        // The stream order is id, amount, duration, which differs from the field declaration
        // order.
        this.amount = is.readInt();
        this.duration = is.readInt();
    }

    @Override
    public void apply(Actor source, EffectContext ctx, Actor target) {
        target.addBuff(this.targetId, this.amount, this.duration);
    }
}
