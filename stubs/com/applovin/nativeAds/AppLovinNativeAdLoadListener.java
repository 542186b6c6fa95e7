// Stand-in for the AppLovin SDK: the listener of a native ad fetch.
package com.applovin.nativeAds;

import java.util.List;

import org.json.JSONObject;

public interface AppLovinNativeAdLoadListener
{
    void onNativeAdsLoaded(List<JSONObject> ads);

    void onNativeAdsFailedToLoad(int errorCode);
}
