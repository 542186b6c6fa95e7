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
    /**
     * Reads back everything written so far as a new stream, so each call starts at the first byte.
     */
    private static DataInputStream in(ByteArrayOutputStream bytes) {
        return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    /**
     * Values go into customData from slot 0 onward. Passing more values than customData holds
     * makes System.arraycopy throw.
     */
    private static Actor actor(boolean ally, int id, int... data) {
        Actor actor = ally ? new AllyActor((short) id, 2, null) : new EnemyActor((short) id, 2, null);
        System.arraycopy(data, 0, actor.customData, 0, data.length);
        return actor;
    }

    /** Writes each value as its letter says: b a byte (or boolean), s a short, i an int. */
    private static void write(DataOutputStream out, String types, int... values) throws Exception {
        // Types needs at least one letter per value, or charAt throws. Any letter other than b or
        // s writes an int.
        for (int i = 0; i < values.length; i++) {
            char type = types.charAt(i);
            if (type == 'b') {
                out.writeByte(values[i]);
            } else if (type == 's') {
                out.writeShort(values[i]);
            } else {
                out.writeInt(values[i]);
            }
        }
    }

    @Test
    public void readsAllFiveKindsAndAppliesThem() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The count of records that follow: eight, one for each write below.
        write(out, "i", 8);
        // simple: effect 7, flag, value from slot 0, literal 4
        write(out, "bsbis", 1, 7, 1, 0, -4);
        // remove buff 2, amount 5, duration 30
        write(out, "biii", 2, 2, 5, 30);
        // status 9, mode 2, literal 6, slot 1, literal 8, the source's tag
        write(out, "bsbisib", 3, 9, 2, -6, 1, -8, 1);
        // add buff 4, amount 10, duration 60
        write(out, "biii", 4, 4, 10, 60);
        // conditional: kind, target index, layer 1, then a direct index or (nested, its index,
        // kind 0, key)
        write(out, "bbsbbi", 0, 5, 11, 1, 1, 77);
        write(out, "bbsbbbsbs", 0, 5, 12, 1, 0, 1, 0, 0, 1);
        write(out, "bbsbbbsbs", 0, 3, 13, 1, 0, 0, 0, 0, 0);
        write(out, "bbsbbbsbs", 0, 1, 14, 1, 0, 1, 2, 0, 21);
        EffectNode[] effects = EffectNode.readEffects(in(bytes));

        // The source's tag is 3 and its slots 0 and 1 hold 40 and 9. The target's tag is 8.
        Actor source = actor(true, 3, 40, 9);
        Actor target = actor(false, 8);
        source.addUnique(actor(true, 4, 0, 100));
        source.addUnique(actor(true, 5, 0, 200));
        source.addUnique(actor(false, 6, 0, 300)); // an enemy in the allies' list
        // Two buffs of kind 2 that differ only in duration. The removal of 2, 5, 30 must leave the
        // 31 one, so a removal matches all three values.
        target.addBuff(2, 5, 30);
        target.addBuff(2, 5, 31);
        List<String> triggers = new ArrayList<>();
        // Records every trigger as "tag kind index value layer", with "-" when no actor is passed.
        TriggerDispatcher.setReceiver((actor, kind, index, value, layer) -> triggers.add(
                (actor == null ? "-" : "" + actor.getSourceTag()) + " " + kind + " " + index + " " + value + " " + layer));
        for (EffectNode effect : effects) {
            effect.apply(source, new EffectContext(), target);
        }
        // The receiver is static, so it is cleared here or later tests would keep adding to this
        // list.
        TriggerDispatcher.setReceiver(null);

        // A negative operand is a literal and a non-negative one names a source slot. So -4 gives
        // 4, and 0 gives the source's slot 0, which is 40.
        assertArrayEquals(new int[] {7, 40, 1, 4}, target.effects.get(0));
        // The status is 9, then -6 gives 6, slot 1 gives 9, the mode is 2, -8 gives 8, and the
        // last is the source's tag, 3.
        assertArrayEquals(new int[] {9, 6, 9, 2, 8, 3}, target.statusEffects.get(0));
        assertEquals("[2, 5, 31][4, 10, 60]", Arrays.toString(target.buffs.get(0)) + Arrays.toString(target.buffs.get(1)));
        // Direct index; nested, each actor of the nested actor's kind in the source's list; not
        // nested, the source itself, untargeted for kind 3; a nested actor the source does not
        // list under its kind resolves to none, so the key is the value.
        assertEquals(Arrays.asList("8 5 11 77 1", "8 5 12 100 1", "8 5 12 200 1", "8 5 12 300 1",
                "- 3 13 40 1", "8 1 14 21 1"), triggers);

        // A count of zero reads as null, not as an empty array.
        bytes.reset();
        out.writeInt(0);
        assertNull(EffectNode.readEffects(in(bytes)));
    }
}
