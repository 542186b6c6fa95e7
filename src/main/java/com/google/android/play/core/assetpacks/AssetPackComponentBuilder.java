package com.google.android.play.core.assetpacks;

import dagger.internal.Preconditions;

public final class AssetPackComponentBuilder {
    private AssetPackModule N;

    private AssetPackComponentBuilder() {}

    public final AssetPackComponent N() {
        // Fails before building if the component was never set through the setter.
        Preconditions.checkBuilderRequirement(this.N, AssetPackModule.class);
        return new DaggerAssetPackComponent(this.N);
    }

    public final void N(AssetPackModule component) {
        this.N = component;
    }

    /**
     * Byte array is ignored; it only gives a second constructor signature.
     */
    AssetPackComponentBuilder(byte[] unused) {
        this();
    }
}
