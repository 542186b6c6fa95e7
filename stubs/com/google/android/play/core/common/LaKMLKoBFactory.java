// Stand-in for Play Core: the common module's provider of LaKMLKoB.
package com.google.android.play.core.common;

import dagger.internal.Provider;

public final class LaKMLKoBFactory {

    public static Provider<LaKMLKoB> create() {
        return LaKMLKoB::new;
    }
}
