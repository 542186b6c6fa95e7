// Stand-in for Play Core: provider of the packs' subdirectory, named in the app's manifest.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.os.Bundle;

import com.google.android.play.core.kpFg.Ea5XKU;

/**
 * Reads the meta-data "assetpacks.subdirectory" of the application; null (none) keeps the packs
 * straight in the external files directory.
 */
final class b implements Ea5XKU<String> {
    private final Ea5XKU<Context> N;

    b(Ea5XKU<Context> context) {
        this.N = context;
    }

    @Override
    public String N() {
        Bundle metaData = this.N.N().getApplicationInfo().metaData;
        return metaData == null ? null : metaData.getString("assetpacks.subdirectory");
    }
}
