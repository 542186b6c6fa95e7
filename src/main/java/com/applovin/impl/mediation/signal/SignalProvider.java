/*
 * Holds an ad JSON object, a fallback JSON object and the SDK core as a MediatedSpec that starts
 * with no adapter. withMediator returns a new SignalProvider with the given adapter attached and
 * leaves the original object as it was.
 */
package com.applovin.impl.mediation.signal;

import com.applovin.impl.mediation.MediationAdapter;
import com.applovin.impl.sdk.SdkCore;

public class SignalProvider
    extends MediatedSpec
{

    /**
     * The copy keeps the source's ad objects and sdk and only adds the adapter.
     */
    private SignalProvider(final SignalProvider signalProvider, final MediationAdapter mediationAdapter)
    {
        super( signalProvider.getAdObject(), signalProvider.getFallbackAdObject(), mediationAdapter, signalProvider.sdk );
    }

    public SignalProvider(org.json.JSONObject adObject, org.json.JSONObject fallbackAdObject, SdkCore sdk)
    {
        // The adapter stays null here; only withMediator supplies one.
        super( adObject, fallbackAdObject, null, sdk );
    }

    @Override
    public MediatedSpec withMediator(final MediationAdapter mediationAdapter)
    {
        return new SignalProvider( this, mediationAdapter );
    }
}
