package com.albedor.engine.addin.js.callback;

import com.albedor.api.net.NetRequest;
import com.albedor.engine.addin.js.JsAddin;

/**
 * Resource zip update: the zip at zipUrl is unpacked into folder localPath of the app's storage,
 * then the script function hears (status, localPath or the error).
 */
public class JsResourceUpdater implements NetRequest.Callback {
    private final JsAddin jsAddin;
    /**
     * A bare path is resolved against the game server; a whole URL is used as it is.
     */
    private final String zipUrl;
    private final String localPath;
    private final String function;

    public JsResourceUpdater(JsAddin jsAddin, String zipUrl, String localPath, String function) {
        this.jsAddin = jsAddin;
        this.zipUrl = zipUrl;
        this.localPath = localPath;
        this.function = function;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public void onResponse(int status, String body) {
        // Runs on the UI thread; body is localPath on status 0, the error text on 1.
        jsAddin.call(function, status, body);
    }
}
