// Stand-in for the AppLovin SDK: an ad zone.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.sdk.SdkCore;

public class jmY32OVQ {

    /** The zone of native ads. */
    public static jmY32OVQ AM(SdkCore sdk) {
        return new jmY32OVQ();
    }
}
