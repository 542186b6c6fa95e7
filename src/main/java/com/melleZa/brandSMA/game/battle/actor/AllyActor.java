package com.melleZa.brandSMA.game.battle.actor;

import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.battle.SpriteController;

/**
 * An actor on the player's side (kind 0).
 */
public class AllyActor extends Actor {
    /**
     * Only a constructor; everything else comes from Actor.
     */
    public AllyActor(short id, int dataCount, SpriteController sprite) {
        super(id, dataCount, sprite);
    }
}
