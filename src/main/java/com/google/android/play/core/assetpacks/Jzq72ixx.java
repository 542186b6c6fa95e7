package com.google.android.play.core.assetpacks;

final class Jzq72ixx {
    /**
     * Single shared instance, used as the provider of SessionStore for the wiring graph.
     */
    static final Gx3 N = new Gx3();
}
