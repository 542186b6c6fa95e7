package com.albedor.engine.addin.script.text;

/**
 * Script text shown with animation effects.
 */
public class AnimatedTextHandler {
}
