package com.albedor.engine.addin.js.callback;

import com.albedor.engine.addin.js.JsAddin;
import com.albedor.engine.load.LoadListener;

/**
 * Passes load events, progress and failures to three script functions.
 */
public class JsLoadListener extends LoadListener {
    private final JsAddin jsAddin;
    private final String loadHandler;
    private final String progressHandler;
    private final String errorHandler;

    public JsLoadListener(JsAddin jsAddin, String loadHandler, String progressHandler, String errorHandler) {
        this.jsAddin = jsAddin;
        this.loadHandler = loadHandler;
        this.progressHandler = progressHandler;
        this.errorHandler = errorHandler;
    }
}
