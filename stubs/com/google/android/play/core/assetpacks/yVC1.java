// Stand-in for Play Core: holder of the shared provider of CPzJsy7KWM.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.kpFg.Ea5XKU;

final class yVC1 {
    static final Ea5XKU<CPzJsy7KWM> N = CPzJsy7KWM::new;
}
