package com.albedor.engine.screen;

/**
 * Screen 8.
 */
public class SlotEightScreen extends Screen {
}
