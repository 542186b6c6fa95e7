// Stand-in for Play Core: value type, built from its dependencies and keeping none of them.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.Lazy;

final class e {
    e(Context context, IdwFJ1dxnj idwFJ1dxnj, Lazy<PackFileManager> files) {
    }
}
