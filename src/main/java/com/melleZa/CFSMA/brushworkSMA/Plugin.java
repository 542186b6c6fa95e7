package com.melleZa.CFSMA.brushworkSMA;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import com.melleZa.CFSMA.consumerismSMA.Entry;

/**
 * Part of an Entry created from its plugin class list. Every hook does nothing but log its call,
 * so a subclass overrides only what it needs.
 */
public class Plugin {
    public static final String TAG = "Plugin";

    protected Entry host;

    /**
     * host is null until attach runs, and subclass calls through host throw before then.
     */
    public void attach(Entry host) {
        this.host = host;
        log("attach");
    }

    public void start() {
        log("start");
    }

    public void onGameReady() {
        log("ready");
    }

    public void activate() {
        log("activate");
    }

    public void deactivate() {
        log("deactivate");
    }

    public void resume() {
        log("resume");
    }

    public void pause() {
        log("pause");
    }

    public void release() {
        log("release");
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        log("result " + requestCode + " " + resultCode);
    }

    /**
     * Calls to callPlugin whose name starts with this prefix come to invoke. Null takes none.
     */
    public String getPrefix() {
        return null;
    }

    /**
     * By default this answers null for every name and ignores args.
     */
    public Object invoke(Object name, Object[] args) {
        return null;
    }

    /**
     * Returns null for ids this plugin does not create.
     */
    public Dialog createDialog(int id) {
        return null;
    }

    public void prepareDialog(int id, Dialog dialog) {
    }

    protected void log(String call) {
        // Logged under tag "Plugin" with the subclass name, e.g. "AdPlugin attach".
        Log.i(TAG, getClass().getSimpleName() + " " + call);
    }
}
