package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.io.File;
import java.util.concurrent.Executor;

public final class UIKyJ6Orbf implements Provider {
    private final Provider<String> N;
    private final Provider<zLod1YVY> r6h;
    private final Provider<Nj> bT1;
    private final Provider<Context> rjG;
    private final Provider<q1eEjFT> j;
    private final Provider<Executor> AYe;

    public UIKyJ6Orbf(Provider<String> subdirectory, Provider<zLod1YVY> packMetadata, Provider<Nj> sessionStore, Provider<Context> context, Provider<q1eEjFT> fileHelper, Provider<Executor> executor) {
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
        zLod1YVY packMetadata = this.r6h.get();
        Nj sessionStore = this.bT1.get();
        Context context = ((ContextProvider) this.rjG).r6h();
        q1eEjFT helper = this.j.get();
        // Executor provider wrapped through DoubleCheck.lazy before being handed to c1v.
        Lazy executor =
                DoubleCheck.lazy(this.AYe);
        // A null subdirectory puts files straight in the app's external files directory; otherwise
        // they go under that named child, e.g. "packs" gives externalFiles/packs.
        // getExternalFilesDir can return null when external storage is unavailable, and new File
        // with a null parent then resolves the subdirectory as a relative path.
        return subdirectory != null ?
                new c1v(new File(context.getExternalFilesDir(null), subdirectory), packMetadata,
                        sessionStore, context, helper, executor) :
                new c1v(context.getExternalFilesDir(null), packMetadata, sessionStore, context,
                        helper, executor);
    }
}
