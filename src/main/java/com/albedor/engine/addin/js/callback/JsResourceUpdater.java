package com.albedor.engine.addin.js.callback;

import com.albedor.engine.addin.js.JsAddin;

/**
 * Resource zip update that reports to a script function.
 */
public class JsResourceUpdater {
    private final JsAddin jsAddin;
    private final String zipUrl;
    private final String localPath;
    private final String function;

    public JsResourceUpdater(JsAddin jsAddin, String zipUrl, String localPath, String function) {
        this.jsAddin = jsAddin;
        this.zipUrl = zipUrl;
        this.localPath = localPath;
        this.function = function;
    }
}
