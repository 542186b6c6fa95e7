// Stand-in for Play Core: factory of fq's provider.
package com.google.android.play.core.internal;

import android.content.Context;

import dagger.internal.Provider;

public final class FqFactory {

    public static Provider<fq> create(Provider<Context> context) {
        return () -> new fq(context.get());
    }
}
