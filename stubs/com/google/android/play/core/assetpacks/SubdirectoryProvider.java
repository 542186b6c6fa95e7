// Stand-in for Play Core: provider of the packs' subdirectory, named in the app's manifest.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.os.Bundle;

import dagger.internal.Provider;

/**
 * Reads the meta-data "assetpacks.subdirectory" of the application; null (none) keeps the packs
 * straight in the external files directory.
 */
final class SubdirectoryProvider implements Provider<String> {
    private final Provider<Context> contextProvider;

    SubdirectoryProvider(Provider<Context> context) {
        this.contextProvider = context;
    }

    @Override
    public String get() {
        Bundle metaData = this.contextProvider.get().getApplicationInfo().metaData;
        return metaData == null ? null : metaData.getString("assetpacks.subdirectory");
    }
}
