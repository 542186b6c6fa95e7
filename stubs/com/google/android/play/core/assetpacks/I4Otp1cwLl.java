// Stand-in for Play Core: provider of AuGS5, built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.kpFg.Ea5XKU;

final class I4Otp1cwLl implements Ea5XKU<AuGS5> {
    private final Ea5XKU<PSto31Q7> N;
    private final Ea5XKU<VxPOBslKwo> r6h;
    private final Ea5XKU<dNkYKHqmu> bT1;

    I4Otp1cwLl(Ea5XKU<PSto31Q7> manager, Ea5XKU<VxPOBslKwo> storage, Ea5XKU<dNkYKHqmu> dNkYKHqmu) {
        this.N = manager;
        this.r6h = storage;
        this.bT1 = dNkYKHqmu;
    }

    @Override
    public AuGS5 N() {
        return new AuGS5(this.N.N(), this.r6h.N(), this.bT1.N());
    }
}
