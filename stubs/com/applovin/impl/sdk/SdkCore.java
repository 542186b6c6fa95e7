// Stand-in for the AppLovin SDK: the SDK core under the name the signal code uses.
package com.applovin.impl.sdk;

public class SdkCore extends n3YIWSCx {
}
