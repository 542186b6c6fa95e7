// Stand-in for GMS: marker annotation for types shown to first-party code.
package com.google.android.gms.common.internal;

public @interface ShowFirstParty {
}
