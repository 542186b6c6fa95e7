// Stand-in for Play Core: provider of the SessionStore.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

final class SessionStoreFactory implements Provider<SessionStore> {

    @Override
    public SessionStore get() {
        return new SessionStore();
    }
}
