/*
 * Reads signal-collection settings from the ad JSON through BaseSpec getters, using a default
 * value wherever a key is absent.
 */
package com.applovin.impl.mediation.signal;

import com.applovin.impl.sdk.SdkCore;

public class SignalProviderSpec
    extends BaseSpec
{

    public SignalProviderSpec(org.json.JSONObject adObject, org.json.JSONObject fallbackAdObject, SdkCore sdk)
    {
        super( adObject, fallbackAdObject, sdk );
    }

    int getMaxSignalLength()
    {
        // Gives 2048 when the ad object has no "max_signal_length" key.
        return getInt( "max_signal_length", 2048 );
    }

    public boolean isOnlyCollectSignalWhenInitialized()
    {
        // False unless the key is present and set true.
        return getBoolean( "only_collect_signal_when_initialized", false );
    }

    @Override
    public String toString()
    {
        return "SignalProviderSpec{" +
                "adObject=" + getAdObject() +
                '}';
    }
}
