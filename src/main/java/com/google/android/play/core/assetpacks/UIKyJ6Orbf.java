package com.google.android.play.core.assetpacks;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

public final class UIKyJ6Orbf implements com.google.android.play.core.kpFg.Ea5XKU {
    private final com.google.android.play.core.kpFg.Ea5XKU<String> N;
    private final com.google.android.play.core.kpFg.Ea5XKU<zLod1YVY> r6h;
    private final com.google.android.play.core.kpFg.Ea5XKU<Nj> bT1;
    private final com.google.android.play.core.kpFg.Ea5XKU<Context> rjG;
    private final com.google.android.play.core.kpFg.Ea5XKU<q1eEjFT> j;
    private final com.google.android.play.core.kpFg.Ea5XKU<Executor> AYe;

    public UIKyJ6Orbf(com.google.android.play.core.kpFg.Ea5XKU<String> subdirectory, com.google.android.play.core.kpFg.Ea5XKU<zLod1YVY> packMetadata, com.google.android.play.core.kpFg.Ea5XKU<Nj> sessionStore, com.google.android.play.core.kpFg.Ea5XKU<Context> context, com.google.android.play.core.kpFg.Ea5XKU<q1eEjFT> fileHelper, com.google.android.play.core.kpFg.Ea5XKU<Executor> executor) {
        this.N = subdirectory;
        this.r6h = packMetadata;
        this.bT1 = sessionStore;
        this.rjG = context;
        this.j = fileHelper;
        this.AYe = executor;
    }

    @Override
    public final Object N() {
        String subdirectory = this.N.N();
        zLod1YVY packMetadata = this.r6h.N();
        Nj sessionStore = this.bT1.N();
        Context context = ((a) this.rjG).r6h();
        q1eEjFT helper = this.j.N();
        // Executor provider wrapped through KM before being handed to c1v.
        com.google.android.play.core.kpFg.VwblSkAF executor =
                com.google.android.play.core.kpFg.KM.r6h(this.AYe);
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
