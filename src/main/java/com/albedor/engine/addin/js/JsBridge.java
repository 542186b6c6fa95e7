package com.albedor.engine.addin.js;

import com.albedor.api.charge.ChargeCallback;
import com.albedor.api.net.NetRequest;
import com.albedor.platform.canvas.ButtonCallback;
import com.albedor.platform.canvas.SensorHandler;
import com.melleZa.core.callback.ResultCallback;

/**
 * Turns script function names into callbacks that call them.
 */
public class JsBridge {
    private JsAddin jsAddin;

    public JsBridge(JsAddin jsAddin) {
        this.jsAddin = jsAddin;
    }

    public SensorHandler createSensorHandler(String function) {
        return null;
    }

    public ResultCallback createCallback(String function) {
        return null;
    }

    public ChargeCallback createChargeCallback(String function) {
        return null;
    }

    public ButtonCallback createButtonCallback(String function) {
        return null;
    }

    public NetRequest.Callback createNetCallback(String function) {
        return null;
    }

    public void dispose() {
        jsAddin = null;
    }
}
