package com.applovin.impl.sdk.task;

import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

/**
 * Task that fetches the next native ad; results go to the listener through the response processor,
 * and failures go straight to it.
 */
public class TaskFetchNextNativeAd extends TaskFetchAd {

    private final AppLovinNativeAdLoadListener N;

    public TaskFetchNextNativeAd(com.applovin.impl.sdk.SdkCore sdk, AppLovinNativeAdLoadListener listener) {
        super( com.applovin.impl.sdk.ad.AdZone.forNativeAds( sdk ), null, "TaskFetchNextNativeAd", sdk );

        N = listener;
    }

    @Override
    protected String LdG() {
        return (String) r6h.get( com.applovin.impl.sdk.JS5.EwxmxhO.w ) + "4.0/nad";
    }

    @Override
    protected TaskProcessResponse N(org.json.JSONObject response) {
        return new TaskProcessNativeAdResponse( response, r6h, N );
    }

    @Override
    protected void N(int errorCode) {
        // The listener may be null, in which case error codes are dropped.
        if ( N != null ) {
            N.onNativeAdsFailedToLoad( errorCode );
        }
    }

    @Override
    protected String bT1() {
        // Same path as the primary endpoint, but built on a different base setting.
        return (String) r6h.get( com.applovin.impl.sdk.JS5.EwxmxhO.v ) + "4.0/nad";
    }
}
