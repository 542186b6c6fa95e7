// Stand-in for Play Core: the asset-pack component's module, holding the app's context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

final class AssetPackModule {
    final Context context;

    AssetPackModule(Context context) {
        this.context = context;
    }
}
