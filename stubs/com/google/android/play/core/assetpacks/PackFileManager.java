// Stand-in for Play Core: the asset-pack file manager, keeping only its base directory.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.Lazy;

import java.io.File;

final class PackFileManager {
    final File directory;

    PackFileManager(File directory, PackMetadata packMetadata, SessionStore sessionStore, Context context, FileHelper fileHelper, Lazy executor) {
        this.directory = directory;
    }
}
