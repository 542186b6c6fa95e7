// Stand-in for Play Core: provider of FileHelper, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.Provider;

final class FileHelperFactory implements Provider<FileHelper> {
    private final Provider<Context> N;

    FileHelperFactory(Provider<Context> context) {
        this.N = context;
    }

    @Override
    public FileHelper get() {
        return new FileHelper(this.N.get());
    }
}
