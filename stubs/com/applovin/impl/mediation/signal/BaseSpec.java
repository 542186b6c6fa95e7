// Stand-in for the AppLovin SDK: a spec whose values come from an ad's JSON, then its fallback JSON.
package com.applovin.impl.mediation.signal;

import com.applovin.impl.sdk.SdkCore;

import org.json.JSONObject;

public class BaseSpec
{
    private final JSONObject adObject;
    private final JSONObject fallbackAdObject;
    protected final SdkCore sdk;

    public BaseSpec(JSONObject adObject, JSONObject fallbackAdObject, SdkCore sdk)
    {
        this.adObject = adObject;
        this.fallbackAdObject = fallbackAdObject;
        this.sdk = sdk;
    }

    public JSONObject getAdObject()
    {
        return adObject;
    }

    public JSONObject getFallbackAdObject()
    {
        return fallbackAdObject;
    }

    protected int getInt(final String key, final int defaultValue)
    {
        final JSONObject source = sourceOf( key );
        return source != null ? source.optInt( key, defaultValue ) : defaultValue;
    }

    protected boolean getBoolean(final String key, final boolean defaultValue)
    {
        final JSONObject source = sourceOf( key );
        return source != null ? source.optBoolean( key, defaultValue ) : defaultValue;
    }

    /**
     * The ad object when it holds the key, else the fallback when that does, else null.
     */
    private JSONObject sourceOf(final String key)
    {
        if ( adObject.has( key ) )
        {
            return adObject;
        }
        return fallbackAdObject.has( key ) ? fallbackAdObject : null;
    }
}
