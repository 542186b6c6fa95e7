package com.albedor.engine.screen;

/**
 * Screen 5.
 */
public class SlotFiveScreen extends Screen {
}
