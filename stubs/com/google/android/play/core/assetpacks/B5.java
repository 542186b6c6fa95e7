// Stand-in for Play Core: value type, built from its dependencies and keeping none of them.
package com.google.android.play.core.assetpacks;

final class B5 {
    B5(SessionManager manager, e e, PJgRKThQ4r pJgRKThQ4r, oc oc, KH kh, uJShHmhF0 uJShHmhF0, ye1SB2Tv ye1SB2Tv, AuGS5 auGS5) {
    }
}
