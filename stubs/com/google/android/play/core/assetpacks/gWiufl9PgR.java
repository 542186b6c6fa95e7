// Stand-in for Play Core: provider of B5, built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.kpFg.Ea5XKU;

final class gWiufl9PgR implements Ea5XKU<B5> {
    private final Ea5XKU<PSto31Q7> N;
    private final Ea5XKU<e> r6h;
    private final Ea5XKU<PJgRKThQ4r> bT1;
    private final Ea5XKU<oc> rjG;
    private final Ea5XKU<KH> j;
    private final Ea5XKU<uJShHmhF0> AYe;
    private final Ea5XKU<ye1SB2Tv> AM;
    private final Ea5XKU<AuGS5> LdG;

    gWiufl9PgR(Ea5XKU<PSto31Q7> manager, Ea5XKU<e> e, Ea5XKU<PJgRKThQ4r> pJgRKThQ4r, Ea5XKU<oc> oc, Ea5XKU<KH> kh, Ea5XKU<uJShHmhF0> uJShHmhF0, Ea5XKU<ye1SB2Tv> ye1SB2Tv, Ea5XKU<AuGS5> auGS5) {
        this.N = manager;
        this.r6h = e;
        this.bT1 = pJgRKThQ4r;
        this.rjG = oc;
        this.j = kh;
        this.AYe = uJShHmhF0;
        this.AM = ye1SB2Tv;
        this.LdG = auGS5;
    }

    @Override
    public B5 N() {
        return new B5(this.N.N(), this.r6h.N(), this.bT1.N(), this.rjG.N(), this.j.N(), this.AYe.N(), this.AM.N(), this.LdG.N());
    }
}
