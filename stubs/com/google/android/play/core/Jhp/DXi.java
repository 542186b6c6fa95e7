// Stand-in for Play Core: provider factory of fq.
package com.google.android.play.core.Jhp;

import android.content.Context;

import dagger.internal.Provider;

public final class DXi {

    public static Provider<fq> N(Provider<Context> context) {
        return () -> new fq(context.get());
    }
}
