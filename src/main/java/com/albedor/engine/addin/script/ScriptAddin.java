package com.albedor.engine.addin.script;

import com.albedor.engine.addin.Addin;
import com.albedor.engine.addin.script.text.AnimatedTextHandler;
import com.albedor.engine.setup.SceneVariableProvider;

/**
 * Add-in slot 5: the scene scripts and the handlers they call.
 */
public class ScriptAddin extends Addin {
    private AnimatedTextHandler textHandler;
    private SceneVariableProvider variableProvider;
    private MenuOpenHandler menuHandler;

    public void registerTextHandler(AnimatedTextHandler handler) {
        this.textHandler = handler;
    }

    public void registerVariableProvider(SceneVariableProvider provider) {
        this.variableProvider = provider;
    }

    public void registerMenuHandler(MenuOpenHandler handler) {
        this.menuHandler = handler;
    }
}
