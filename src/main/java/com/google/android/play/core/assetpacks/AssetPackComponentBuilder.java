/*
 * Collects an AssetPackModule through its setter and builds the generated asset pack component
 * from it; the setter must run before build, or the requirement check fails.
 */
package com.google.android.play.core.assetpacks;

import dagger.internal.Preconditions;

public final class AssetPackComponentBuilder {
    private AssetPackModule assetPackModule;

    private AssetPackComponentBuilder() {}

    public final AssetPackComponent build() {
        // Fails before building if the module was never set through the setter.
        Preconditions.checkBuilderRequirement(this.assetPackModule, AssetPackModule.class);
        return new DaggerAssetPackComponent(this.assetPackModule);
    }

    public final void assetPackModule(AssetPackModule module) {
        this.assetPackModule = module;
    }

    /**
     * Package-visible route to the private constructor; the array argument is ignored.
     */
    AssetPackComponentBuilder(byte[] unused) {
        this();
    }
}
