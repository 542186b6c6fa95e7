// Stand-in for GMS: marker annotation for members kept for the SDK.
package com.google.android.gms.common.annotation;

public @interface KeepForSdk {
}
