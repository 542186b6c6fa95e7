// Stand-in for the AppLovin SDK: an ad zone.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.sdk.SdkCore;

public class AdZone {

    /** The zone of native ads. */
    public static AdZone forNativeAds(SdkCore sdk) {
        return new AdZone();
    }
}
