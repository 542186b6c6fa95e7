package com.google.android.play.core.assetpacks;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

/**
 * Provider that enables the extraction service component, registers the context, then hands back
 * the shared LV; callers get that same LV object, typed as Object.
 */
public final class A1etbQ6F implements com.google.android.play.core.kpFg.Ea5XKU<Object> {
    private final com.google.android.play.core.kpFg.Ea5XKU<LV> N;
    private final com.google.android.play.core.kpFg.Ea5XKU<Context> r6h;

    public A1etbQ6F(com.google.android.play.core.kpFg.Ea5XKU<LV> provider, com.google.android.play.core.kpFg.Ea5XKU<Context> contextProvider) {
        this.N = provider;
        this.r6h = contextProvider;
    }

    @Override
    public final Object N() {
        LV provider = this.N.N();
        Context context = ((a) this.r6h).r6h();

        // Sets the component enabled state of the extraction service to 4 before anything uses it;
        // the class name string must match the service declared in the manifest.
        com.google.android.play.core.kpFg.Ue.N(context.getPackageManager(),
                        new ComponentName(context.getPackageName(),
                                "com.google.android.play.core.assetpacks.AssetPackExtractionService"),
                        4);
        PlayCoreDialogWrapperActivity.N(context);
        com.google.android.play.core.kpFg.Ue.r6h(provider);
        return provider;
    }
}
