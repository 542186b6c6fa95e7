package com.albedor.engine.setup;

/**
 * Gives the scripts the variables of the current scene.
 */
public class SceneVariableProvider {
}
