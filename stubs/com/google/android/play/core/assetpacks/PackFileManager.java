// Stand-in for Play Core: the asset-pack file manager, keeping only its base directory.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.Lazy;

import java.io.File;
import java.util.concurrent.Executor;

final class PackFileManager {
    final File directory;

    PackFileManager(File directory, PackMetadata packMetadata, SessionStore sessionStore, Context context, FileHelper fileHelper, Lazy<Executor> executor) {
        this.directory = directory;
    }
}
