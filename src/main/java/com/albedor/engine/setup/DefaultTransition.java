package com.albedor.engine.setup;

/**
 * The default scene transition.
 */
public class DefaultTransition {
}
