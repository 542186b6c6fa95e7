package com.google.android.play.core.assetpacks;

public abstract class EwxmxhO {
    /**
     * Shared instance built with code 1 and no pack name or location; the factory below always
     * uses code 0.
     */
    private static final EwxmxhO N = new hEfTNBWGfG(1, null, null);

    public abstract int N();
    public abstract String bT1();
    public abstract String r6h();

    /**
     * Both arguments are passed through unchanged and may be null.
     */
    static EwxmxhO N(String packName, String location) {
        return new hEfTNBWGfG(0, packName, location);
    }
}
