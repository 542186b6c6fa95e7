/*
 * Adapts the engine's load listener for scripts: each of the three events calls its own script
 * function through JsAddin.call, so a null or missing handler name silently drops that event.
 */
package com.albedor.engine.addin.js.callback;

import com.albedor.engine.addin.js.JsAddin;
import com.albedor.engine.load.LoadListener;
import com.melleZa.brandSMA.actor.Actor;

/**
 * Passes load events (stage, mainActor), progress (percent) and failures to three script
 * functions.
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

    @Override
    public void onProgress(float percent) {
        jsAddin.call(progressHandler, percent);
    }

    @Override
    public void onLoadFinished(int stage, Actor mainActor) {
        jsAddin.call(loadHandler, stage, mainActor);
    }

    @Override
    public void onLoadFailed() {
        // The call has no arguments, so the failure carries no detail to the script.
        jsAddin.call(errorHandler);
    }
}
