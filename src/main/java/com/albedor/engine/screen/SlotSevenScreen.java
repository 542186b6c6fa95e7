package com.albedor.engine.screen;

/**
 * Screen 7.
 */
public class SlotSevenScreen extends Screen {
}
