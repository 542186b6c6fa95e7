// Stand-in for the AppLovin SDK: processes a native-ad reply into the ads for the listener.
package com.applovin.impl.sdk.task;

import com.applovin.impl.sdk.SdkCore;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TaskProcessNativeAdResponse extends TaskProcessResponse {

    private final JSONObject response;
    private final AppLovinNativeAdLoadListener listener;

    /** The sdk is not needed to read the reply. */
    public TaskProcessNativeAdResponse(JSONObject response, SdkCore sdk, AppLovinNativeAdLoadListener listener) {
        this.response = response;
        this.listener = listener;
    }

    /**
     * Hands the listener the reply's "native_ads" objects; a reply without any is no fill (204). As
     * in the fetch task, a null listener drops the result.
     */
    @Override
    public void run() {
        if ( listener == null ) {
            return;
        }
        JSONArray array = response.optJSONArray( "native_ads" );
        List<JSONObject> ads = new ArrayList<>();
        for ( int i = 0; array != null && i < array.length(); i++ ) {
            ads.add( array.optJSONObject( i ) );
        }
        if ( ads.isEmpty() ) {
            listener.onNativeAdsFailedToLoad( 204 );
        } else {
            listener.onNativeAdsLoaded( ads );
        }
    }
}
