// Stand-in for Play Core: a value type built from the context.
package com.google.android.play.core.internal;

import android.content.Context;

public final class fq {
    fq(Context context) {
    }
}
