// Stand-in for Play Core: the common module's provider of LaKMLKoB.
package com.google.android.play.core.common;

import com.google.android.play.core.kpFg.Ea5XKU;

public final class lCf {

    public static Ea5XKU<LaKMLKoB> r6h() {
        return LaKMLKoB::new;
    }
}
