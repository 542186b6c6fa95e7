// Stand-in for Play Core: value type, built from its dependencies and keeping none of them.
package com.google.android.play.core.assetpacks;

final class ye1SB2Tv {
    ye1SB2Tv(PackStorage storage, e e) {
    }
}
