// Stand-in for the app store's billing service: every purchase is answered unpaid unless a test sets the answer.
package com.melleZa.CFSMA.brushworkSMA.billing;

import android.app.AlertDialog;
import android.app.Dialog;

import com.melleZa.CFSMA.brushworkSMA.Plugin;
import com.melleZa.CFSMA.consumerismSMA.Entry;
import com.melleZa.CFSMA.consumerismSMA.R;
import com.melleZa.core.request.Request;

/**
 * The app's billing controller. A purchase comes back at once through the host's handlePayment
 * with the store's answer; the store page is a plugin dialog.
 */
public class BillingController extends Plugin {
    public static final int STORE_DIALOG = 100;

    /**
     * Defaults to 1, so purchases come back unpaid until setAnswer(0) is called.
     */
    private int answer = 1;

    /**
     * Sets the status the store answers purchases with (0 paid). Only tests call this.
     */
    public void setAnswer(int status) {
        answer = status;
    }

    public void showBrowser() {
        host.showDialog(STORE_DIALOG);
    }

    @Override
    public Dialog createDialog(int id) {
        // Any other id gets null, like Plugin's default.
        if (id != STORE_DIALOG) return null;
        return new AlertDialog.Builder(host).setTitle(R.string.store).setPositiveButton(R.string.ok, null).create();
    }

    /**
     * The store has no exit screen of its own: it asks the game's exit confirmation.
     */
    public void start(Entry entry) {
        // This overloads, not overrides, Plugin.start(). The lifecycle's no-argument start still
        // only logs.
        log("exit");
        entry.showExitDialog();
    }

    public void purchase(String id, String name, String purchaseName, Request request, int count, Object extra, boolean paused) {
        log("purchase " + id);
        // The answer arrives before purchase returns, so callers must already be ready for the
        // callback when they call it.
        host.handlePayment(id, answer, null, request);
    }

    public boolean isReady() {
        return true;
    }

    public boolean handleRequest(String paymentUid, int status, Object payment, Request request) {
        // Completes with whatever status arrived, paid or not, and always reports the request as
        // handled.
        request.complete(status);
        return true;
    }

    public boolean handleRequest(String paymentUid, int status, Object payment, Request request, Object... params) {
        // The extra params are dropped, so both overloads complete the request in the same way.
        return handleRequest(paymentUid, status, payment, request);
    }

    public boolean canExit() {
        return true;
    }

    public Object handleCall(Object event, Object params) {
        log("call " + event);
        return null;
    }

    public void dispatch(String event, Object[] args) {
        log("dispatch " + event);
    }
}
