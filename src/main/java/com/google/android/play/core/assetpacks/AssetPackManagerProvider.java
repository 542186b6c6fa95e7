package com.google.android.play.core.assetpacks;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.internal.ComponentSettings;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provider that enables the extraction service component, registers the context, then hands back
 * the shared PackManager; callers get that same PackManager object, typed as Object.
 */
public final class AssetPackManagerProvider implements Provider<Object> {
    private final Provider<PackManager> packManagerProvider;
    private final Provider<Context> contextProvider;

    public AssetPackManagerProvider(Provider<PackManager> packManagerProvider, Provider<Context> contextProvider) {
        this.packManagerProvider = packManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Both dependencies are resolved before any side effect, so a failing provider leaves the
        // component state unchanged.
        PackManager packManager = this.packManagerProvider.get();
        Context context = this.contextProvider.get();

        // Sets the extraction service component's enabled state (disabled until used) before
        // anything uses it; the class name string must match the service declared in the manifest.
        ComponentSettings.setEnabledState(context.getPackageManager(),
                        new ComponentName(context.getPackageName(),
                                "com.google.android.play.core.assetpacks.AssetPackExtractionService"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
        // Registration follows the component change, so both have happened before the null check
        // below.
        PlayCoreDialogWrapperActivity.register(context);
        // A null pack manager throws here, after the component state and registration have already
        // been applied.
        Preconditions.checkNotNullFromProvides(packManager);
        return packManager;
    }
}
