package com.melleZa.brandSMA.game.fx;

/**
 * Battle effect manager: the stats and notify popups. (Filled by the battle issue.)
 */
public class EffectManager {
}
