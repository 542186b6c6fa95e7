// Stand-in for the AppLovin SDK: forwards MAX listener callbacks without letting a listener's error escape.
package com.applovin.impl.sdk.utils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class hn
{
    public static void N(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> listener.onAdLoaded( ad ) );
    }

    public static void N(final MaxAdListener listener, final String adUnitId, final int errorCode)
    {
        call( () -> listener.onAdLoadFailed( adUnitId, errorCode ) );
    }

    public static void rjG(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> listener.onAdClicked( ad ) );
    }

    public static void AM(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> ( (MaxAdViewAdListener) listener ).onAdExpanded( ad ) );
    }

    public static void LdG(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> ( (MaxAdViewAdListener) listener ).onAdCollapsed( ad ) );
    }

    public static void N(final MaxAdListener listener, final MaxAd ad, final int errorCode)
    {
        call( () -> listener.onAdDisplayFailed( ad, errorCode ) );
    }

    public static void r6h(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> listener.onAdDisplayed( ad ) );
    }

    public static void bT1(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> listener.onAdHidden( ad ) );
    }

    public static void j(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> ( (MaxRewardedAdListener) listener ).onRewardedVideoStarted( ad ) );
    }

    public static void AYe(final MaxAdListener listener, final MaxAd ad)
    {
        call( () -> ( (MaxRewardedAdListener) listener ).onRewardedVideoCompleted( ad ) );
    }

    public static void N(final MaxAdListener listener, final MaxAd ad, final MaxReward reward)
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
