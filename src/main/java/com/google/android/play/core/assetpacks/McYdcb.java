package com.google.android.play.core.assetpacks;

import dagger.internal.Preconditions;

public final class McYdcb {
    private hs N;

    private McYdcb() {}

    public final lCf N() {
        // Fails before building if the component was never set through the setter.
        Preconditions.checkBuilderRequirement(this.N, hs.class);
        return new N9qwfI(this.N);
    }

    public final void N(hs component) {
        this.N = component;
    }

    /**
     * Byte array is ignored; it only gives a second constructor signature.
     */
    McYdcb(byte[] unused) {
        this();
    }
}
