// Stand-in for Play Core: provider of the session store Nj.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.kpFg.Ea5XKU;

final class Gx3 implements Ea5XKU<Nj> {

    @Override
    public Nj N() {
        return new Nj();
    }
}
