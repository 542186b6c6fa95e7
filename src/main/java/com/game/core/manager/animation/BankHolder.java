/*
 * Abstract disposable base that holds one ClipBank reference through a plain getter and setter.
 */
package com.game.core.manager.animation;

import com.game.base.lifecycle.Disposable;

public abstract class BankHolder implements Disposable {
    private ClipBank bank;

    public ClipBank getBank() {
        return bank;
    }

    public void setBank(ClipBank bank) {
        this.bank = bank;
    }

}
