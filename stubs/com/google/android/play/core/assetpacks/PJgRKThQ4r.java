// Stand-in for Play Core: value type, built from its dependencies and keeping none of them.
package com.google.android.play.core.assetpacks;

import dagger.Lazy;

final class PJgRKThQ4r {
    PJgRKThQ4r(VxPOBslKwo storage, e e, Lazy<zLod1YVY> packMetadata, Nj sessionStore) {
    }
}
