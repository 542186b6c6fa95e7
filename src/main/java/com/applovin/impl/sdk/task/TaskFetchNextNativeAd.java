/*
 * Fetches native ads through the generic ad fetch, using the native-ads zone, settings-based
 * primary and backup URLs, a native response processor and an optional failure listener.
 */
package com.applovin.impl.sdk.task;

import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

public class TaskFetchNextNativeAd extends TaskFetchAd {

    private final AppLovinNativeAdLoadListener listener;

    public TaskFetchNextNativeAd(com.applovin.impl.sdk.SdkCore sdk, AppLovinNativeAdLoadListener listener) {
        super( com.applovin.impl.sdk.ad.AdZone.forNativeAds( sdk ), null, "TaskFetchNextNativeAd", sdk );

        this.listener = listener;
    }

    @Override
    protected String getEndpoint() {
        return (String) sdk.get( com.applovin.impl.sdk.settings.SettingKey.API_ENDPOINT ) + "4.0/nad";
    }

    @Override
    protected TaskProcessResponse createProcessTask(org.json.JSONObject response) {
        return new TaskProcessNativeAdResponse( response, sdk, listener );
    }

    @Override
    protected void onFetchFailed(int errorCode) {
        // With no listener, a failed fetch is dropped silently.
        if ( listener != null ) {
            listener.onNativeAdsFailedToLoad( errorCode );
        }
    }

    @Override
    protected String getBackupEndpoint() {
        // Uses the same path as the primary endpoint; only the base URL setting differs.
        return (String) sdk.get( com.applovin.impl.sdk.settings.SettingKey.BACKUP_API_ENDPOINT ) + "4.0/nad";
    }
}
