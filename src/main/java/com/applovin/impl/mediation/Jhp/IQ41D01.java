package com.applovin.impl.mediation.Jhp;

import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.utils.hn;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Implements the banner, fullscreen and rewarded listener interfaces so one instance can be handed
 * to any ad format; every callback is forwarded unchanged to the wrapped listener.
 */
public class IQ41D01
        implements MaxAdListener, MaxAdViewAdListener, MaxRewardedAdListener
{
    /**
     * Stored at construction but never read by any method here.
     */
    private final SdkCore N;
    private final MaxAdListener r6h;

    /**
     * The listener is kept as given, so a null listener is passed straight through to each
     * forwarding call.
     */
    public IQ41D01(MaxAdListener listener, SdkCore sdk)
    {
        this.N = sdk;
        this.r6h = listener;
    }

    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        hn.N( r6h, ad );
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final int errorCode)
    {
        hn.N( r6h, adUnitId, errorCode );
    }

    @Override
    public void onAdClicked(final MaxAd ad)
    {
        hn.rjG( r6h, ad );
    }

    @Override
    public void onAdExpanded(final MaxAd ad)
    {
        hn.AM( r6h, ad );
    }

    @Override
    public void onAdCollapsed(final MaxAd ad)
    {
        hn.LdG( r6h, ad );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final int errorCode)
    {
        hn.N( r6h, ad, errorCode );
    }

    @Override
    public void onAdDisplayed(final MaxAd ad)
    {
        hn.r6h( r6h, ad );
    }

    @Override
    public void onAdHidden(final MaxAd ad)
    {
        hn.bT1( r6h, ad );
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad)
    {
        hn.j( r6h, ad );
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad)
    {
        hn.AYe( r6h, ad );
    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward)
    {
        // The reward object is forwarded as received, without being inspected or altered.
        hn.N( r6h, ad, reward );
    }
}
