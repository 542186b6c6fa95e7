// Stand-in for Play Core: value type, built from its dependencies and keeping none of them.
package com.google.android.play.core.assetpacks;

import android.content.Context;

final class IdwFJ1dxnj {
    IdwFJ1dxnj(Context context, SessionStore sessionStore) {
    }
}
