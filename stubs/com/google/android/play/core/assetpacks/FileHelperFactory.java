// Stand-in for Play Core: provider of FileHelper, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.Provider;

final class FileHelperFactory implements Provider<FileHelper> {
    private final Provider<Context> contextProvider;

    FileHelperFactory(Provider<Context> context) {
        this.contextProvider = context;
    }

    @Override
    public FileHelper get() {
        return new FileHelper(this.contextProvider.get());
    }
}
