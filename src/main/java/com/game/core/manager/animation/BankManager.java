/*
 * Registry of clip banks: createBank builds a ClipBank from a data path and keeps it so that
 * dispose can free it; incoming messages are ignored.
 */
package com.game.core.manager.animation;

import com.albedor.engine.main.GameEngine;
import com.game.core.manager.Manager;
import com.game.base.event.Event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BankManager extends Manager {
    private List<ClipBank> banks = new ArrayList<ClipBank>();

    public ClipBank createBank(String source) {
        ClipBank bank = new ClipBank(source);
        banks.add(bank);
        return bank;
    }

    @Override
    public void handleEvent(GameEngine engine) {
        super.handleEvent(this);
    }

    @Override
    public void onMessage(Event event, Object params) {
    }

    /**
     * Each bank is disposed before the list is dropped; createBank afterwards throws because the
     * list is null.
     */
    @Override
    public void dispose() {
        Iterator<ClipBank> it = banks.iterator();
        while (it.hasNext()) {
            ClipBank bank = it.next();
            bank.dispose();
        }
        banks.clear();
        banks = null;
    }
}
