package com.google.android.play.core.assetpacks;

/**
 * INSTANCE is created when this class is first loaded and shared by every use.
 */
final class SessionStoreFactoryHolder {
    /**
     * Single shared instance, used as the provider of SessionStore for the wiring graph.
     */
    static final SessionStoreFactory INSTANCE = new SessionStoreFactory();
}
