package com.albedor.engine.setup;

import com.albedor.engine.addin.data.GlobalVariables;
import com.albedor.engine.main.GameEngine;

/**
 * Gives the scripts the variables of the current scene: the global variables of the game data.
 */
public class SceneVariableProvider {

    /**
     * Variable index of global node node.
     */
    public int getVariable(GameEngine engine, int node, int index) {
        // The node must be a GlobalVariables, or the cast throws. An out-of-range node or index
        // throws as well.
        return ((GlobalVariables) engine.getGameDataAddin().getGlobalNodes()[node]).getValues()[index];
    }
}
