// Stand-in for Play Core: value type, built from its dependencies and keeping none of them.
package com.google.android.play.core.assetpacks;

final class AuGS5 {
    AuGS5(SessionManager manager, PackStorage storage, dNkYKHqmu dNkYKHqmu) {
    }
}
