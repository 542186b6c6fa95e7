package com.melleZa.core.request;

import com.albedor.api.charge.ChargeCallback;

/**
 * A payment or rewarded ad in progress: carries the engine's callback and fee to the answer.
 */
public class Request {
    private ChargeCallback callback;
    private int feeId;
    private Object extraData;

    public Request(ChargeCallback callback, int feeId, Object extraData) {
        this.callback = callback;
        this.feeId = feeId;
        this.extraData = extraData;
    }

    /**
     * Gives the callback the answer: 0 paid, anything else not paid.
     */
    public void complete(int status) {
        // Without a callback the answer is dropped; feeId and extraData go back exactly as given
        // at construction.
        if (callback != null) {
            callback.onChargeResult(status, feeId, extraData);
        }
    }
}
