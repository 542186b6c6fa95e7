/*
 * Declares an interface of three parameterless methods returning long, each marked with the
 * KeepForSdk annotation.
 */
package com.google.android.gms.common.util;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
@KeepForSdk
public interface Clock {
    @KeepForSdk
    long N();

    @KeepForSdk
    long bT1();

    @KeepForSdk
    long r6h();
}
