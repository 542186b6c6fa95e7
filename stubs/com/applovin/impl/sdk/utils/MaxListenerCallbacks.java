// Stand-in for the AppLovin SDK: forwards MAX listener callbacks without letting a listener's error escape.
package com.applovin.impl.sdk.utils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxListenerCallbacks
{
    public static void onAdLoaded(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> listener.onAdLoaded( ad ) );
    }

    public static void onAdLoadFailed(final MaxAdListener listener, final String adUnitId, final int errorCode)
    {
        call( () -> listener.onAdLoadFailed( adUnitId, errorCode ) );
    }

    public static void onAdClicked(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> listener.onAdClicked( ad ) );
    }

    public static void onAdExpanded(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> ( (MaxAdViewAdListener) listener ).onAdExpanded( ad ) );
    }

    public static void onAdCollapsed(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> ( (MaxAdViewAdListener) listener ).onAdCollapsed( ad ) );
    }

    public static void onAdDisplayFailed(final MaxAdListener listener, final MaxAd ad, final int errorCode)
    {
        call( () -> listener.onAdDisplayFailed( ad, errorCode ) );
    }

    public static void onAdDisplayed(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> listener.onAdDisplayed( ad ) );
    }

    public static void onAdHidden(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> listener.onAdHidden( ad ) );
    }

    public static void onRewardedVideoStarted(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> ( (MaxRewardedAdListener) listener ).onRewardedVideoStarted( ad ) );
    }

    public static void onRewardedVideoCompleted(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> ( (MaxRewardedAdListener) listener ).onRewardedVideoCompleted( ad ) );
    }

    public static void onUserRewarded(final MaxAdListener listener, final MaxAd ad, final MaxReward reward)
    {
        call( () -> ( (MaxRewardedAdListener) listener ).onUserRewarded( ad, reward ) );
    }

    /**
     * Runs one callback; anything it throws (also from a null or wrong-kind listener) is dropped so
     * the ad flow goes on.
     */
    private static void call(final Runnable callback)
    {
        try
        {
            callback.run();
        }
        catch ( Throwable ignored )
        {
            // The listener's error stays with the listener.
        }
    }
}
