/*
 * Keeps two lazily created lists of actors on a unit, selected by a byte kind: 0 for the primary
 * list and 1 for the secondary list. getKind maps an actor to that kind by class, so a caller can
 * fetch the list that matches an actor. The add methods skip duplicates. dispose clears both lists
 * and drops them.
 */
package com.melleZa.brandSMA.game.battle.unit;

import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.battle.actor.AllyActor;
import com.melleZa.brandSMA.game.battle.actor.EnemyActor;
import com.game.base.lifecycle.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class ListenerHolder extends MovingUnit implements Disposable {
    private List<Actor> primaryList;
    private List<Actor> secondaryList;

    public static byte getKind(Actor actor) {
        // Null, or an actor that is neither ally nor enemy, gives -1, which getList maps to null.
        if (actor == null) {
            return -1;
        } else if (actor instanceof AllyActor) {
            return 0;
        } else if (actor instanceof EnemyActor) {
            return 1;
        }
        return -1;
    }

    public List<Actor> getList(byte type) {
        // Also returns null for a list not yet created, so callers must check the result.
        switch (type) {
            case 0:
                return this.primaryList;
            case 1:
                return this.secondaryList;
            default:
                return null;
        }
    }

    public boolean addUnique(Actor actor) {
        // The list is created on the first add; an actor already present is not added and the
        // method returns false.
        if (this.primaryList == null) {
            this.primaryList = new ArrayList<>();
        }

        if (this.primaryList.contains(actor) == false) {
            return this.primaryList.add(actor);
        }
        return false;
    }

    public boolean addLimited(Actor actor, int maxSize) {
        if (this.primaryList == null) {
            // maxSize sets the capacity only when the list is created. The limit is checked on
            // each call, so maxSize 3 with three entries rejects a fourth.
            this.primaryList = new ArrayList<>(maxSize);
        }

        if (this.primaryList.size() < maxSize && this.primaryList.contains(actor) == false) {
            return this.primaryList.add(actor);
        }
        return false;
    }

    public void removeItem(Actor actor) {
        if (this.primaryList != null) {
            // Removes the first equal entry; an absent actor leaves the list unchanged.
            this.primaryList.remove(actor);
        }
    }

    public void clearPrimary() {
        if (this.primaryList != null) {
            this.primaryList.clear();
        }
    }

    public int size() {
        // Counts only the primary list.
        return primaryList != null ? primaryList.size() : 0;
    }

    public boolean addSecondary(Actor actor) {
        if (this.secondaryList == null) {
            this.secondaryList = new ArrayList<>();
        }

        if (this.secondaryList.contains(actor) == false) {
            return this.secondaryList.add(actor);
        }
        return false;
    }

    public void clearSecondary() {
        if (this.secondaryList != null) {
            this.secondaryList.clear();
        }
    }

    @Override
    public void dispose() {
        // After dispose both lists are null; getList returns null until a later add creates them
        // again.
        if (this.primaryList != null) {
            this.primaryList.clear();
            this.primaryList = null;
        }
        if (this.secondaryList != null) {
            this.secondaryList.clear();
            this.secondaryList = null;
        }
    }
}
