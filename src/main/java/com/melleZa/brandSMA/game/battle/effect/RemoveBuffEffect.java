/*
 * Removes a buff from the target using three ints read at load.
 */
package com.melleZa.brandSMA.game.battle.effect;

import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.battle.actor.EffectContext;

import java.io.DataInputStream;

public class RemoveBuffEffect extends EffectNode {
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
        target.removeBuff(this.targetId, this.amount, this.duration);
    }
}
