// Stand-in for Play Core: the provider interface of the asset-pack graph.
package com.google.android.play.core.kpFg;

/**
 * Gives an instance of T.
 */
public interface Ea5XKU<T> {
    T N();
}
