package com.albedor.ui.event;

/**
 * Hears a click on a tip bubble.
 */
public interface TipClickListener {
}
