// Stand-in for Play Core: provider factory of fq.
package com.google.android.play.core.Jhp;

import android.content.Context;

import com.google.android.play.core.kpFg.Ea5XKU;

public final class DXi {

    public static Ea5XKU<fq> N(Ea5XKU<Context> context) {
        return () -> new fq(context.N());
    }
}
