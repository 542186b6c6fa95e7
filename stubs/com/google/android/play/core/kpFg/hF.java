// Stand-in for Play Core: placeholder provider, bound to its delegate later.
package com.google.android.play.core.kpFg;

public final class hF<T> implements Ea5XKU<T> {
    private Ea5XKU<T> delegate;

    @Override
    public T N() {
        return delegate.N();
    }

    /**
     * Binds the placeholder to the provider that does the work.
     */
    public static <T> void N(Ea5XKU<T> placeholder, Ea5XKU<T> delegate) {
        ((hF<T>) placeholder).delegate = delegate;
    }
}
