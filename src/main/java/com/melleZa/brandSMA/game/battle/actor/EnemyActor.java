package com.melleZa.brandSMA.game.battle.actor;

import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.battle.SpriteController;

/**
 * An actor on the opposing side (kind 1).
 */
public class EnemyActor extends Actor {
    /**
     * Only a constructor; everything else comes from Actor.
     */
    public EnemyActor(short id, int dataCount, SpriteController sprite) {
        super(id, dataCount, sprite);
    }
}
