package com.melleZa.brandSMA.game.battle.unit;

import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.battle.actor.AllyActor;
import com.melleZa.brandSMA.game.battle.actor.EnemyActor;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MovingUnitTest {
    @Test
    public void walksIntoAnEnemyAndBack() {
        Actor unit = new AllyActor((short) 0, 0, null);
        Actor enemy = new EnemyActor((short) 1, 0, null);
        unit.setPosition((short) 0, (short) 0);
        enemy.setPosition((short) 100, (short) 0);
        unit.addSecondary(enemy);
        // The walk starts at offset 150 and each update of 16 moves 16: 150 - 16 = 134.
        unit.start(150);
        StringBuilder states = new StringBuilder();
        for (int i = 0; i < 13; i++) {
            // Forward toward the enemy side (1), then back the other way.
            unit.update(16, (byte) (i < 4 ? 0 : 1), (byte) 1, (short) 200, true);
            states.append(unit.getState());
        }
        // In: 134, 118, then 102 meets the enemy (2, then 3). Out: 0 is skipped, 16 to 80 go on
        // (4), 96 meets it again (5, 6); 16 is clear, so the return starts over (3).
        assertEquals("1123344444563", states.toString());
        // The unit ends at 16 because the return started over from the clear spot.
        assertEquals(16, unit.offsetX);
    }
}
