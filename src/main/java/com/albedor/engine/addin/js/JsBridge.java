/*
 * Wraps script function names in the engine's and platform's callback types, so that each event
 * becomes a call to that function through the JavaScript add-in with the event's arguments in the
 * order shown. JsAddin.call drops the call while the add-in is stopped or when the scripts have no
 * function of that name.
 */
package com.albedor.engine.addin.js;

import com.albedor.api.charge.ChargeCallback;
import com.albedor.api.net.NetRequest;
import com.albedor.engine.addin.js.callback.JsChargeCallback;
import com.albedor.platform.canvas.ButtonCallback;
import com.albedor.platform.canvas.SensorHandler;
import com.melleZa.core.callback.ResultCallback;

/**
 * Turns script function names into callbacks that call them.
 */
public class JsBridge {
    /**
     * The anonymous handlers below read this field on every event rather than capturing it when
     * they are made, and dispose clears it.
     */
    private JsAddin jsAddin;

    public JsBridge(JsAddin jsAddin) {
        this.jsAddin = jsAddin;
    }

    /**
     * The function hears (sensorType, values).
     */
    public SensorHandler createSensorHandler(final String function) {
        return new SensorHandler() {
            @Override
            public void onSensorChanged(int sensorType, float[] values) {
                // Runs on whatever thread delivers the sensor event; JsAddin.call is synchronized,
                // so it waits for any script run or call in progress.
                jsAddin.call(function, sensorType, values);
            }
        };
    }

    /**
     * The function hears (result) or (result, data).
     */
    public ResultCallback createCallback(final String function) {
        return new ResultCallback() {
            @Override
            public void onResult(int result) {
                jsAddin.call(function, result);
            }

            @Override
            public void onResult(int result, Object data) {
                jsAddin.call(function, result, data);
            }
        };
    }

    public ChargeCallback createChargeCallback(String function) {
        // Unlike the anonymous handlers, this callback keeps the add-in it is given now instead of
        // reading this bridge's field.
        return new JsChargeCallback(jsAddin, function);
    }

    /**
     * The function hears the entered text.
     */
    public ButtonCallback createButtonCallback(final String function) {
        return new ButtonCallback() {
            @Override
            public void onClick(String text) {
                jsAddin.call(function, text);
            }
        };
    }

    /**
     * The function hears (status, body).
     */
    public NetRequest.Callback createNetCallback(final String function) {
        return new NetRequest.Callback() {
            @Override
            public void onResponse(int status, String body) {
                jsAddin.call(function, status, body);
            }
        };
    }

    public void dispose() {
        jsAddin = null;
    }
}
