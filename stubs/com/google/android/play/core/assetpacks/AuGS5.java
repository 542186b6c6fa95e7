// Stand-in for Play Core: value type, built from its dependencies and keeping none of them.
package com.google.android.play.core.assetpacks;

final class AuGS5 {
    AuGS5(PSto31Q7 manager, VxPOBslKwo storage, dNkYKHqmu dNkYKHqmu) {
    }
}
