/*
 * Applies a status effect to the target. Three of its values come either from the source's
 * customData or from literals stored in the stream, and an optional source tag can be added.
 */
package com.melleZa.brandSMA.game.battle.effect;

import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.battle.actor.EffectContext;

import java.io.DataInputStream;

public class ScaledValueEffect extends EffectNode {
    private short typeId;
    private byte mode;
    private int indexA;
    private short valueIndex;
    private int extraIndex;
    private boolean useDefault;

    @Override
    public void load(DataInputStream is) throws Exception {
        this.typeId = is.readShort();
        this.mode = is.readByte();
        this.indexA = is.readInt();
        this.valueIndex = is.readShort();
        this.extraIndex = is.readInt();
        this.useDefault = is.readBoolean();
    }

    @Override
    public void apply(Actor source, EffectContext ctx, Actor target) {
        // 非负值为 customData 下标，负值取反后直接使用
        int valA = this.indexA;
        // So indexA 4 yields customData[4] and -7 yields 7; a stored 0 reads customData[0], so a
        // literal 0 cannot be expressed.
        if (valA > -1) {
            valA = source.customData[this.indexA];
        } else {
            valA = -valA;
        }

        short valB = this.valueIndex;
        if (valB > -1) {
            // The customData value is cast to short, so only its low 16 bits reach
            // applyStatusEffect.
            valB = (short) source.customData[this.valueIndex];
        } else {
            valB = (short) -valB;
        }

        int valC = this.extraIndex;
        if (valC > -1) {
            valC = source.customData[this.extraIndex];
        } else {
            valC = -valC;
        }

        // Without useDefault, Short.MIN_VALUE is passed in place of the source tag.
        short defaultValue = Short.MIN_VALUE;
        if (this.useDefault) {
            defaultValue = source.getSourceTag();
        }

        // typeId and mode pass through unchanged, with the source itself as the second argument.
        target.applyStatusEffect(this.typeId, source, valA, valB, this.mode, valC, defaultValue);
    }
}
