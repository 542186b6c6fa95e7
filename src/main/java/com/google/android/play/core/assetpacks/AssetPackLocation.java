package com.google.android.play.core.assetpacks;

public abstract class AssetPackLocation {
    /**
     * Shared instance built with code 1 and no pack name or location; the factory below always
     * uses code 0.
     */
    private static final AssetPackLocation N = new AutoValue_AssetPackLocation(1, null, null);

    public abstract int N();
    public abstract String bT1();
    public abstract String r6h();

    /**
     * Both arguments are passed through unchanged and may be null.
     */
    static AssetPackLocation N(String packName, String location) {
        return new AutoValue_AssetPackLocation(0, packName, location);
    }
}
