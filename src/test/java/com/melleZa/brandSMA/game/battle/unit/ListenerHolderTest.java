/*
 * Checks the two actor lists an Actor keeps through ListenerHolder: kind 0 is filled by addUnique
 * and addLimited, and kind 1 by addSecondary. getKind maps null, ally and enemy to -1, 0 and 1. A
 * list stays null until its first add and becomes null again after dispose.
 */
package com.melleZa.brandSMA.game.battle.unit;

import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.battle.actor.AllyActor;
import com.melleZa.brandSMA.game.battle.actor.EnemyActor;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ListenerHolderTest {
    private final Actor holder = new AllyActor((short) 0, 0, null);
    private final Actor ally = new AllyActor((short) 1, 0, null);
    private final Actor other = new AllyActor((short) 2, 0, null);
    private final Actor enemy = new EnemyActor((short) 3, 0, null);

    @Test
    public void kindsAndLists() {
        assertEquals(-1, ListenerHolder.getKind(null));
        assertEquals(0, ListenerHolder.getKind(ally));
        assertEquals(1, ListenerHolder.getKind(enemy));
        assertNull(holder.getList((byte) 0));

        assertTrue(holder.addUnique(ally));
        assertFalse(holder.addUnique(ally));
        assertTrue(holder.addLimited(other, 2));
        // The kind 0 list already holds two, so a third is refused at limit 2.
        assertFalse(holder.addLimited(enemy, 2));
        assertTrue(holder.addSecondary(enemy));
        assertFalse(holder.addSecondary(enemy));
        // size counts only the kind 0 list: it is 2 even though kind 1 also holds the enemy.
        assertEquals(2, holder.size());
        assertEquals(Arrays.asList(ally, other), holder.getList((byte) 0));
        assertEquals(Collections.singletonList(enemy), holder.getList((byte) 1));
        assertNull(holder.getList((byte) 2));

        holder.removeItem(ally);
        assertEquals(1, holder.size());
        holder.clearPrimary();
        holder.clearSecondary();
        assertEquals(0, holder.size());
        // clearSecondary empties the list but keeps it, unlike dispose.
        assertTrue(holder.getList((byte) 1).isEmpty());

        holder.dispose();
        assertNull(holder.getList((byte) 0));
        assertNull(holder.getList((byte) 1));
        assertTrue(holder.addSecondary(enemy));
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeLimitOnANewListThrows() {
        // A negative limit throws when the list does not exist yet.
        holder.addLimited(ally, -1);
    }
}
