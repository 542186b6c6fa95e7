package com.google.android.play.core.assetpacks;

public abstract class AssetPackLocation {
    /**
     * Shared instance built with storage method 1 and no path or assets path; the factory below
     * always uses storage method 0.
     */
    private static final AssetPackLocation SHARED = new AutoValue_AssetPackLocation(1, null, null);

    /**
     * Filled by the AutoValue subclass: create gives storage method 0 and the shared instance
     * gives 1.
     */
    public abstract int packStorageMethod();
    public abstract String assetsPath();
    public abstract String path();

    /**
     * Both arguments are passed through unchanged and may be null.
     */
    static AssetPackLocation create(String path, String assetsPath) {
        return new AutoValue_AssetPackLocation(0, path, assetsPath);
    }
}
