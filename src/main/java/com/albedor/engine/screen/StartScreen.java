package com.albedor.engine.screen;

/**
 * Screen 0: the start screen, where a loaded scene plays.
 */
public class StartScreen extends Screen {
}
