package com.albedor.engine.addin.script;

/**
 * Opens the menu screen when a script asks for it.
 */
public interface MenuOpenHandler {
    /**
     * ScriptAddin.openMenu calls this with no null check, so a handler must be registered first.
     */
    public void onOpenMenu();
}
