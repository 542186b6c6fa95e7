// Stand-in for Play Core: provider of the session store Nj.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

final class Gx3 implements Provider<Nj> {

    @Override
    public Nj get() {
        return new Nj();
    }
}
