package com.albedor.engine.screen;

/**
 * Screen 2.
 */
public class SlotTwoScreen extends Screen {
}
