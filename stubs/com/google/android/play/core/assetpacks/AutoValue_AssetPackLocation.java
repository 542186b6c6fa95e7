// Stand-in for Play Core: the concrete AssetPackLocation, a storage method with a path and an
// assets path.
package com.google.android.play.core.assetpacks;

final class AutoValue_AssetPackLocation extends AssetPackLocation {
    private final int packStorageMethod;
    private final String path;
    private final String assetsPath;

    AutoValue_AssetPackLocation(int packStorageMethod, String path, String assetsPath) {
        this.packStorageMethod = packStorageMethod;
        this.path = path;
        this.assetsPath = assetsPath;
    }

    @Override
    public int packStorageMethod() {
        return this.packStorageMethod;
    }

    @Override
    public String assetsPath() {
        return this.assetsPath;
    }

    @Override
    public String path() {
        return this.path;
    }
}
