package com.albedor.engine.addin.data;

/**
 * A node of the game's global data.
 */
public class GlobalNode {
}
