// Stand-in for Play Core: value type, built from its dependencies and keeping none of them.
package com.google.android.play.core.assetpacks;

import dagger.Lazy;

final class PJgRKThQ4r {
    PJgRKThQ4r(PackStorage storage, e e, Lazy<PackMetadata> packMetadata, SessionStore sessionStore) {
    }
}
