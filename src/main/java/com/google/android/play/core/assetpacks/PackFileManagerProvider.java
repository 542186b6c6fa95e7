/*
 * Builds a PackFileManager rooted in the app's external files directory, or in a named
 * subdirectory of it when one is supplied. Each get resolves every input provider and creates a
 * new manager; the component caches the result by wrapping this provider in DoubleCheck.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.io.File;
import java.util.concurrent.Executor;

public final class PackFileManagerProvider implements Provider<PackFileManager> {
    private final Provider<String> subdirectoryProvider;
    private final Provider<PackMetadata> packMetadataProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<Context> contextProvider;
    private final Provider<FileHelper> fileHelperProvider;
    private final Provider<Executor> executorProvider;

    public PackFileManagerProvider(Provider<String> subdirectory, Provider<PackMetadata> packMetadata, Provider<SessionStore> sessionStore, Provider<Context> context, Provider<FileHelper> fileHelper, Provider<Executor> executor) {
        this.subdirectoryProvider = subdirectory;
        this.packMetadataProvider = packMetadata;
        this.sessionStoreProvider = sessionStore;
        this.contextProvider = context;
        this.fileHelperProvider = fileHelper;
        this.executorProvider = executor;
    }

    @Override
    public final PackFileManager get() {
        // All inputs are fetched before the directory is chosen, so every provider is asked even
        // when the subdirectory is null.
        String subdirectory = this.subdirectoryProvider.get();
        PackMetadata packMetadata = this.packMetadataProvider.get();
        SessionStore sessionStore = this.sessionStoreProvider.get();
        Context context = this.contextProvider.get();
        FileHelper helper = this.fileHelperProvider.get();
        // Executor provider wrapped through DoubleCheck.lazy before being handed to
        // PackFileManager.
        Lazy<Executor> executor = DoubleCheck.lazy(this.executorProvider);
        // With a subdirectory of "packs", the root becomes the external files directory plus
        // "packs"; a null subdirectory uses the external files directory itself.
        return subdirectory != null ?
                new PackFileManager(new File(context.getExternalFilesDir(null), subdirectory),
                        packMetadata, sessionStore, context, helper, executor) :
                new PackFileManager(context.getExternalFilesDir(null), packMetadata, sessionStore,
                        context, helper, executor);
    }
}
