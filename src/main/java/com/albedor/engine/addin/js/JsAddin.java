package com.albedor.engine.addin.js;

import com.albedor.engine.addin.Addin;

/**
 * Add-in slot 10: the JavaScript runtime of the game's scripts.
 */
public class JsAddin extends Addin {

    public void runScript(String name, Object context) throws Exception {
    }

    public void stop() {
    }

    public void reset() {
    }

    public void reload() {
    }
}
