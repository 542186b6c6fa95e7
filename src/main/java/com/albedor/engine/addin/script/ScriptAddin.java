package com.albedor.engine.addin.script;

import com.albedor.engine.addin.Addin;
import com.albedor.engine.addin.script.text.AnimatedTextHandler;
import com.albedor.engine.setup.SceneVariableProvider;

/**
 * Add-in slot 5: the handlers the scripts call: animated texts of the text add-in, scene
 * variables and the menu.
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

    /**
     * Starts showing text number textId of the text add-in, one character more on each nextText.
     */
    public void showText(int textId) {
        textHandler.start(engine.getText(textId));
    }

    public String nextText() {
        return textHandler.next();
    }

    public int getVariable(int node, int index) {
        return variableProvider.getVariable(engine, node, index);
    }

    public void openMenu() {
        menuHandler.onOpenMenu();
    }
}
