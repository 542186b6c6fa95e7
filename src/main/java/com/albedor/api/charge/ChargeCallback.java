package com.albedor.api.charge;

/**
 * Result of a payment or a rewarded ad: status 0 paid, anything else not paid.
 */
public interface ChargeCallback {
    /**
     * Any nonzero status, whatever its value, means the item was not paid.
     */
    public void onChargeResult(int status, int feeId, Object extraData);
}
