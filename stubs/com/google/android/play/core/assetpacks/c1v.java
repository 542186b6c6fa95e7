// Stand-in for Play Core: the asset-pack file manager, keeping only its base directory.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.Lazy;

import java.io.File;

final class c1v {
    final File directory;

    c1v(File directory, zLod1YVY packMetadata, Nj sessionStore, Context context, q1eEjFT fileHelper, Lazy executor) {
        this.directory = directory;
    }
}
