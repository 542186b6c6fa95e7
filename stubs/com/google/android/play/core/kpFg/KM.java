// Stand-in for Play Core: caching provider and lazy handle over another provider.
package com.google.android.play.core.kpFg;

/**
 * Asks the wrapped provider once, on the first N(), and gives that same instance afterwards.
 */
public final class KM<T> implements VwblSkAF<T> {
    private Ea5XKU<T> provider;
    private T instance;

    private KM(Ea5XKU<T> provider) {
        this.provider = provider;
    }

    public static <T> Ea5XKU<T> N(Ea5XKU<T> provider) {
        return new KM<>(provider);
    }

    public static <T> VwblSkAF<T> r6h(Ea5XKU<T> provider) {
        return new KM<>(provider);
    }

    @Override
    public synchronized T N() {
        if (provider != null) {
            instance = provider.N();
            provider = null;
        }
        return instance;
    }
}
