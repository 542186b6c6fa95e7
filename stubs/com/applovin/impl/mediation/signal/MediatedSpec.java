// Stand-in for the AppLovin SDK: a spec with a mediation adapter attached.
package com.applovin.impl.mediation.signal;

import com.applovin.impl.mediation.MediationAdapter;
import com.applovin.impl.sdk.SdkCore;

public abstract class MediatedSpec
        extends BaseSpec
{
    protected final MediationAdapter adapter;

    public MediatedSpec(org.json.JSONObject adObject, org.json.JSONObject fallbackAdObject, MediationAdapter adapter, SdkCore sdk)
    {
        super( adObject, fallbackAdObject, sdk );

        this.adapter = adapter;
    }

    /**
     * A copy of this spec with the adapter attached.
     */
    public abstract MediatedSpec withMediator(MediationAdapter adapter);
}
