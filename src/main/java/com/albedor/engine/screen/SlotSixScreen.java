package com.albedor.engine.screen;

/**
 * Screen 6.
 */
public class SlotSixScreen extends Screen {
}
