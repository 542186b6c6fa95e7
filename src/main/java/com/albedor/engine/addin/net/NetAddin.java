package com.albedor.engine.addin.net;

import com.albedor.api.net.NetRequest;
import com.albedor.engine.addin.Addin;
import com.albedor.engine.addin.js.callback.JsResourceUpdater;
import com.melleZa.core.callback.ResultCallback;

import java.util.HashMap;

/**
 * Add-in slot 11: statistics, rankings, uploads, JSON fetch, player identity, resource updates.
 */
public class NetAddin extends Addin {

    public void sendStatistics(String type, String data, NetRequest.Callback callback) {
    }

    public void uploadRankingData(String type, String data, NetRequest.Callback callback) {
    }

    public void viewRankingData(String type) {
    }

    public void uploadData(HashMap<String, String> options, NetRequest.Callback callback, boolean download) {
    }

    public void getJSONArray(String url, ResultCallback callback) {
    }

    public String getPlayerName() {
        return null;
    }

    public void setPlayerName(String playerName) {
    }

    public String getPlayerUUID() {
        return null;
    }

    public void updateResource(JsResourceUpdater updater) {
    }
}
