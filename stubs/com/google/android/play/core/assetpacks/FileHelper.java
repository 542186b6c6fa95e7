// Stand-in for Play Core: the file helper, a value type built from the context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

final class FileHelper {
    FileHelper(Context context) {
    }
}
