// Stand-in for Play Core: value type, built from its dependencies and keeping none of them.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.kpFg.VwblSkAF;

final class PJgRKThQ4r {
    PJgRKThQ4r(VxPOBslKwo storage, e e, VwblSkAF<zLod1YVY> packMetadata, Nj sessionStore) {
    }
}
