// Stand-in for Play Core: provider of B5, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

final class B5Factory implements Provider<B5> {
    private final Provider<SessionManager> N;
    private final Provider<e> r6h;
    private final Provider<PJgRKThQ4r> bT1;
    private final Provider<oc> rjG;
    private final Provider<KH> j;
    private final Provider<uJShHmhF0> AYe;
    private final Provider<ye1SB2Tv> AM;
    private final Provider<AuGS5> LdG;

    B5Factory(Provider<SessionManager> manager, Provider<e> e, Provider<PJgRKThQ4r> pJgRKThQ4r, Provider<oc> oc, Provider<KH> kh, Provider<uJShHmhF0> uJShHmhF0, Provider<ye1SB2Tv> ye1SB2Tv, Provider<AuGS5> auGS5) {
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
    public B5 get() {
        return new B5(this.N.get(), this.r6h.get(), this.bT1.get(), this.rjG.get(), this.j.get(), this.AYe.get(), this.AM.get(), this.LdG.get());
    }
}
