package com.melleZa.brandSMA.game.battle.effect;

import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.battle.actor.AllyActor;
import com.melleZa.brandSMA.game.battle.actor.EffectContext;
import com.melleZa.brandSMA.game.battle.actor.EnemyActor;
import com.melleZa.brandSMA.trigger.TriggerDispatcher;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class EffectNodeTest {
    private static DataInputStream in(ByteArrayOutputStream bytes) {
        return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    private static Actor actor(boolean ally, int id, int... data) {
        Actor actor = ally ? new AllyActor((short) id, 2, null) : new EnemyActor((short) id, 2, null);
        System.arraycopy(data, 0, actor.customData, 0, data.length);
        return actor;
    }

    /** Writes a conditional effect: kind, target index, layer, then a direct index or nested fields. */
    private static void conditional(DataOutputStream out, int kind, int index, Integer direct, boolean nested, int nestedIndex, int nestedTarget) throws Exception {
        out.writeByte(0);
        out.writeByte(kind);
        out.writeShort(index);
        out.writeByte(1);
        out.writeBoolean(direct != null);
        if (direct != null) {
            out.writeInt(direct);
        } else {
            out.writeBoolean(nested);
            out.writeShort(nestedIndex);
            out.writeByte(0);
            out.writeShort(nestedTarget);
        }
    }

    @Test
    public void readsAllFiveKindsAndAppliesThem() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(8);
        out.writeByte(1); // simple: effect 7, flag, value from slot 0, literal 4
        out.writeShort(7);
        out.writeBoolean(true);
        out.writeInt(0);
        out.writeShort(-4);
        out.writeByte(2); // remove buff 2, amount 5, duration 30
        out.writeInt(2);
        out.writeInt(5);
        out.writeInt(30);
        out.writeByte(3); // status 9, mode 2, literal 6, slot 1, literal 8, source tag
        out.writeShort(9);
        out.writeByte(2);
        out.writeInt(-6);
        out.writeShort(1);
        out.writeInt(-8);
        out.writeBoolean(true);
        out.writeByte(4); // add buff 4, amount 10, duration 60
        out.writeInt(4);
        out.writeInt(10);
        out.writeInt(60);
        conditional(out, 5, 11, 77, false, 0, 0);
        conditional(out, 5, 12, null, false, 0, 1);
        conditional(out, 3, 13, null, true, 0, 0);
        conditional(out, 1, 14, null, false, 2, 21);
        EffectNode[] effects = EffectNode.readEffects(in(bytes));

        Actor source = actor(true, 3, 40, 9);
        Actor target = actor(false, 8);
        Actor ally1 = actor(true, 4, 0, 100);
        Actor ally2 = actor(true, 5, 0, 200);
        Actor listedEnemy = actor(false, 6, 0, 300);
        source.addUnique(ally1);
        source.addUnique(ally2);
        source.addUnique(listedEnemy);
        target.addBuff(2, 5, 30);
        target.addBuff(2, 5, 31);
        List<String> triggers = new ArrayList<>();
        TriggerDispatcher.setReceiver((actor, kind, index, value, layer) -> triggers.add(
                (actor == null ? "-" : "" + actor.getSourceTag()) + " " + kind + " " + index + " " + value + " " + layer));
        for (EffectNode effect : effects) {
            effect.apply(source, new EffectContext(), target);
        }
        TriggerDispatcher.setReceiver(null);

        assertArrayEquals(new int[] {7, 40, 1, 4}, target.effects.get(0));
        assertArrayEquals(new int[] {9, 6, 9, 2, 8, 3}, target.statusEffects.get(0));
        assertEquals(Arrays.asList("[2, 5, 31]", "[4, 10, 60]"),
                Arrays.asList(Arrays.toString(target.buffs.get(0)), Arrays.toString(target.buffs.get(1))));
        // Direct index; each actor of the nested actor's kind in the source's list; the source
        // itself, untargeted for kind 3; a nested actor the source does not list under its kind
        // resolves to none, so the key is the value.
        assertEquals(Arrays.asList("8 5 11 77 1", "8 5 12 100 1", "8 5 12 200 1", "8 5 12 300 1",
                "- 3 13 40 1", "8 1 14 21 1"), triggers);

        bytes.reset();
        out.writeInt(0);
        assertNull(EffectNode.readEffects(in(bytes)));
    }
}
