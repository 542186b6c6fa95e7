/*
 * Relays each ad lifecycle event it receives to one wrapped listener, adding no logic of its own.
 * Each callback hands the wrapped listener and the event's arguments to the matching static method
 * of MaxListenerCallbacks. Both fields are set once in the constructor and never change
 * afterwards.
 */
package com.applovin.impl.mediation;

import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.utils.MaxListenerCallbacks;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Implementing the base, view and rewarded listener interfaces lets one instance receive the load
 * and display events plus the expand, collapse and reward events.
 */
public class MaxAdListenerForwarder
        implements MaxAdListener, MaxAdViewAdListener, MaxRewardedAdListener
{
    private final SdkCore sdk;
    /**
     * Held only as the base MaxAdListener type, even though view and rewarded events are forwarded
     * to it.
     */
    private final MaxAdListener listener;

    public MaxAdListenerForwarder(MaxAdListener listener, SdkCore sdk)
    {
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        MaxListenerCallbacks.onAdLoaded( listener, ad );
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final int errorCode)
    {
        // A failed load carries no MaxAd, so only the ad unit id and the error code are forwarded.
        MaxListenerCallbacks.onAdLoadFailed( listener, adUnitId, errorCode );
    }

    @Override
    public void onAdClicked(final MaxAd ad)
    {
        MaxListenerCallbacks.onAdClicked( listener, ad );
    }

    @Override
    public void onAdExpanded(final MaxAd ad)
    {
        MaxListenerCallbacks.onAdExpanded( listener, ad );
    }

    @Override
    public void onAdCollapsed(final MaxAd ad)
    {
        MaxListenerCallbacks.onAdCollapsed( listener, ad );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final int errorCode)
    {
        MaxListenerCallbacks.onAdDisplayFailed( listener, ad, errorCode );
    }

    @Override
    public void onAdDisplayed(final MaxAd ad)
    {
        MaxListenerCallbacks.onAdDisplayed( listener, ad );
    }

    @Override
    public void onAdHidden(final MaxAd ad)
    {
        MaxListenerCallbacks.onAdHidden( listener, ad );
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad)
    {
        MaxListenerCallbacks.onRewardedVideoStarted( listener, ad );
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad)
    {
        MaxListenerCallbacks.onRewardedVideoCompleted( listener, ad );
    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward)
    {
        // The reward object is passed along unchanged with the ad.
        MaxListenerCallbacks.onUserRewarded( listener, ad, reward );
    }
}
