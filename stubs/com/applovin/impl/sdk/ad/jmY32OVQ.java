// Stand-in for the AppLovin SDK: an ad zone.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.sdk.n3YIWSCx;

public class jmY32OVQ {

    /** The zone of native ads. */
    public static jmY32OVQ AM(n3YIWSCx sdk) {
        return new jmY32OVQ();
    }
}
