// Stand-in for Play Core: provider of B5, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

final class B5Factory implements Provider<B5> {
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<e> eProvider;
    private final Provider<PJgRKThQ4r> pJgRKThQ4rProvider;
    private final Provider<oc> ocProvider;
    private final Provider<KH> khProvider;
    private final Provider<uJShHmhF0> uJShHmhF0Provider;
    private final Provider<ye1SB2Tv> ye1SB2TvProvider;
    private final Provider<AuGS5> auGS5Provider;

    B5Factory(Provider<SessionManager> sessionManager, Provider<e> e, Provider<PJgRKThQ4r> pJgRKThQ4r, Provider<oc> oc, Provider<KH> kh, Provider<uJShHmhF0> uJShHmhF0, Provider<ye1SB2Tv> ye1SB2Tv, Provider<AuGS5> auGS5) {
        this.sessionManagerProvider = sessionManager;
        this.eProvider = e;
        this.pJgRKThQ4rProvider = pJgRKThQ4r;
        this.ocProvider = oc;
        this.khProvider = kh;
        this.uJShHmhF0Provider = uJShHmhF0;
        this.ye1SB2TvProvider = ye1SB2Tv;
        this.auGS5Provider = auGS5;
    }

    @Override
    public B5 get() {
        return new B5(this.sessionManagerProvider.get(), this.eProvider.get(), this.pJgRKThQ4rProvider.get(), this.ocProvider.get(), this.khProvider.get(), this.uJShHmhF0Provider.get(), this.ye1SB2TvProvider.get(), this.auGS5Provider.get());
    }
}
