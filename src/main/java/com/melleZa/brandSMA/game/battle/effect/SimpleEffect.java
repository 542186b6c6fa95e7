/*
 * Applies an effect to the target, taking two of its values either from the source's customData or
 * from negated literals read at load.
 */
package com.melleZa.brandSMA.game.battle.effect;

import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.battle.actor.EffectContext;

import java.io.DataInputStream;

public class SimpleEffect extends EffectNode {
    private short effectId;
    private boolean flag;
    private int indexA;
    private short indexB;

    @Override
    public void load(DataInputStream is) throws Exception {
        this.effectId = is.readShort();
        this.flag = is.readBoolean();
        this.indexA = is.readInt();
        this.indexB = is.readShort();
    }

    @Override
    public void apply(Actor source, EffectContext ctx, Actor target) {
        // 非负值为 customData 下标，负值取反后直接使用
        int valA = this.indexA;
        if (valA > -1) {
            // For example, indexA 2 reads customData[2] and -5 gives 5.
            valA = source.customData[this.indexA];
        } else {
            valA = -valA;
        }

        short valB = this.indexB;
        if (valB > -1) {
            // The customData entry is cast to short, so values outside short range lose their high
            // bits.
            valB = (short) source.customData[this.indexB];
        } else {
            valB = (short) -valB;
        }

        target.applyEffect(this.effectId, source, valA, this.flag, valB);
    }
}
