/*
 * Base of the loaded battle effects. readEffects decodes a counted list from a stream by building
 * each node from its type byte and letting it load its own fields, and apply then makes the node
 * act on a target for a source within a context.
 */
package com.melleZa.brandSMA.game.battle.effect;

import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.battle.actor.EffectContext;
import com.melleZa.brandSMA.game.script.ScriptNode;
import com.melleZa.io.data.Loadable;

import java.io.DataInputStream;

public abstract class EffectNode extends ScriptNode implements Loadable {
    public static EffectNode[] readEffects(DataInputStream is) throws Exception {
        EffectNode[] effects;
        int len = is.readInt();
        // A count of zero or less yields null rather than an empty array, and the loop then reads
        // nothing more.
        if (len > 0) {
            effects = new EffectNode[len];
        } else {
            effects = null;
        }
        for (int i = 0; i < len; i++) {
            // 类型字节决定效果的具体实现
            byte type = is.readByte();
            switch (type) {
                case 0:
                    effects[i] = new ConditionalEffect();
                    break;
                case 1:
                    effects[i] = new SimpleEffect();
                    break;
                case 2:
                    effects[i] = new RemoveBuffEffect();
                    break;
                case 3:
                    effects[i] = new ScaledValueEffect();
                    break;
                case 4:
                    effects[i] = new IntTripleEffect();
                    break;
            }
            // Each node reads its fields right after its type byte, so the stream must interleave
            // each type byte with that node's fields.
            effects[i].load(is);
        }
        return effects;
    }

    public abstract void apply(Actor source, EffectContext ctx, Actor target);
}
