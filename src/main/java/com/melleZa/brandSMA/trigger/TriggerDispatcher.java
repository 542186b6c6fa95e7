package com.melleZa.brandSMA.trigger;

import com.melleZa.brandSMA.actor.Actor;

/**
 * Passes the triggers that effects fire to the scene, which registers itself as the receiver.
 */
public class TriggerDispatcher {
    /**
     * Takes a trigger: its actor (null for kinds 3, 4, 6 and 7), kind, target index, value and
     * layer.
     */
    public interface Receiver {
        public void onTrigger(Actor target, byte kind, short targetIndex, int value, byte layer);
    }

    /**
     * Static, so one receiver serves the whole process; each setReceiver call replaces the last,
     * and null makes dispatch drop every trigger.
     */
    private static Receiver receiver;

    public static void setReceiver(Receiver receiver) {
        TriggerDispatcher.receiver = receiver;
    }

    /**
     * Without a receiver (no scene), the trigger is dropped.
     */
    public static void dispatch(Actor target, byte kind, short targetIndex, int value, byte layer) {
        if (receiver != null) {
            receiver.onTrigger(target, kind, targetIndex, value, layer);
        }
    }
}
