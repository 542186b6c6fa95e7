// Stand-in for Play Core: a lazy handle, whose value is made on the first N().
package com.google.android.play.core.kpFg;

public interface VwblSkAF<T> extends Ea5XKU<T> {
}
