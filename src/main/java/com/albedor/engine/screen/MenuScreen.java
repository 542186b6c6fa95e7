package com.albedor.engine.screen;

/**
 * Screen 1: the menu.
 */
public class MenuScreen extends Screen {
}
