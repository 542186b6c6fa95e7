package com.albedor.engine.screen;

/**
 * Screen 3.
 */
public class SlotThreeScreen extends Screen {
}
