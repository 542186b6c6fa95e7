// Stand-in for Play Core: the pack storage, a value type built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

final class PackStorage {
    PackStorage(Context context, FileHelper fileHelper) {
    }
}
