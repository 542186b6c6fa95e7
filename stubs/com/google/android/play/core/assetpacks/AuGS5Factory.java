// Stand-in for Play Core: provider of AuGS5, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

final class AuGS5Factory implements Provider<AuGS5> {
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<PackStorage> packStorageProvider;
    private final Provider<dNkYKHqmu> dNkYKHqmuProvider;

    AuGS5Factory(Provider<SessionManager> sessionManager, Provider<PackStorage> packStorage, Provider<dNkYKHqmu> dNkYKHqmu) {
        this.sessionManagerProvider = sessionManager;
        this.packStorageProvider = packStorage;
        this.dNkYKHqmuProvider = dNkYKHqmu;
    }

    @Override
    public AuGS5 get() {
        return new AuGS5(this.sessionManagerProvider.get(), this.packStorageProvider.get(), this.dNkYKHqmuProvider.get());
    }
}
