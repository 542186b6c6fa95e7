package com.albedor.engine.addin.script;

import com.albedor.engine.addin.Addin;
import com.albedor.engine.addin.script.text.AnimatedTextHandler;
import com.albedor.engine.setup.SceneVariableProvider;
import com.melleZa.blackSMA.canvas.ResourceLoader;
import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.battle.actor.EffectContext;
import com.melleZa.brandSMA.game.battle.effect.EffectNode;

import java.io.DataInputStream;

/**
 * Add-in slot 5: the handlers the scripts call: animated texts of the text add-in, scene
 * variables, the menu and the effect lists they run on the scene's actors.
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
        // Needs a registered text handler. Each call restarts the reveal at zero characters.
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

    /**
     * Reads the effect list of the asset and applies each effect from source to target.
     */
    public void runEffects(String asset, Actor source, Actor target) throws Exception {
        // The stream is closed in finally even when reading fails, and effects run only after it
        // is closed.
        DataInputStream in = new DataInputStream(ResourceLoader.openStream(asset));
        EffectNode[] effects;
        try {
            effects = EffectNode.readEffects(in);
        } finally {
            in.close();
        }
        // A null list applies nothing.
        for (int i = 0; effects != null && i < effects.length; i++) {
            // Each effect gets a fresh EffectContext, so nothing carries from one effect to the
            // next.
            effects[i].apply(source, new EffectContext(), target);
        }
    }
}
