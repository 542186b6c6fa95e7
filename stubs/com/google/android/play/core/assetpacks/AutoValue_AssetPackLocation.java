// Stand-in for Play Core: the concrete AssetPackLocation, a code with a pack name and a location.
package com.google.android.play.core.assetpacks;

final class AutoValue_AssetPackLocation extends AssetPackLocation {
    private final int N;
    private final String r6h;
    private final String bT1;

    AutoValue_AssetPackLocation(int code, String packName, String location) {
        this.N = code;
        this.r6h = packName;
        this.bT1 = location;
    }

    @Override
    public int N() {
        return this.N;
    }

    @Override
    public String bT1() {
        return this.bT1;
    }

    @Override
    public String r6h() {
        return this.r6h;
    }
}
