package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.io.File;
import java.util.concurrent.Executor;

public final class PackFileManagerProvider implements Provider {
    private final Provider<String> N;
    private final Provider<PackMetadata> r6h;
    private final Provider<SessionStore> bT1;
    private final Provider<Context> rjG;
    private final Provider<FileHelper> j;
    private final Provider<Executor> AYe;

    public PackFileManagerProvider(Provider<String> subdirectory, Provider<PackMetadata> packMetadata, Provider<SessionStore> sessionStore, Provider<Context> context, Provider<FileHelper> fileHelper, Provider<Executor> executor) {
        this.N = subdirectory;
        this.r6h = packMetadata;
        this.bT1 = sessionStore;
        this.rjG = context;
        this.j = fileHelper;
        this.AYe = executor;
    }

    @Override
    public final Object get() {
        String subdirectory = this.N.get();
        PackMetadata packMetadata = this.r6h.get();
        SessionStore sessionStore = this.bT1.get();
        Context context = ((ContextProvider) this.rjG).r6h();
        FileHelper helper = this.j.get();
        // Executor provider wrapped through DoubleCheck.lazy before being handed to
        // PackFileManager.
        Lazy executor =
                DoubleCheck.lazy(this.AYe);
        // A null subdirectory puts files straight in the app's external files directory; otherwise
        // they go under that named child, e.g. "packs" gives externalFiles/packs.
        // getExternalFilesDir can return null when external storage is unavailable, and new File
        // with a null parent then resolves the subdirectory as a relative path.
        return subdirectory != null ?
                new PackFileManager(new File(context.getExternalFilesDir(null), subdirectory),
                        packMetadata, sessionStore, context, helper, executor) :
                new PackFileManager(context.getExternalFilesDir(null), packMetadata, sessionStore,
                        context, helper, executor);
    }
}
