package com.albedor.engine.screen;

/**
 * Screen 4.
 */
public class SlotFourScreen extends Screen {
}
