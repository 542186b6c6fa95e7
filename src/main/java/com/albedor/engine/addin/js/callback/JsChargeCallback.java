package com.albedor.engine.addin.js.callback;

import com.albedor.api.charge.ChargeCallback;
import com.albedor.engine.addin.js.JsAddin;

/**
 * Passes a charge result to a script function.
 */
public class JsChargeCallback implements ChargeCallback {
    private final JsAddin jsAddin;
    private final String function;

    public JsChargeCallback(JsAddin jsAddin, String function) {
        this.jsAddin = jsAddin;
        this.function = function;
    }

    @Override
    public void onChargeResult(int status, int feeId, Object extraData) {
    }
}
