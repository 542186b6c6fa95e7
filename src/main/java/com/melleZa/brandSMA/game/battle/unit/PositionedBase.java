/*
 * Abstract position source; it reports not mirrored unless a subclass overrides isMirrored.
 */
package com.melleZa.brandSMA.game.battle.unit;

public abstract class PositionedBase {
    public abstract short getX();

    public abstract short getY();

    public boolean isMirrored() {
        return false;
    }
}
