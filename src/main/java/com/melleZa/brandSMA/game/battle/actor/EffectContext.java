package com.melleZa.brandSMA.game.battle.actor;

/**
 * What an effect list is run in, handed to every effect it applies; the effects read nothing from
 * it.
 */
public class EffectContext {
}
