// Stand-in for Play Core: holder of the shared provider of CPzJsy7KWM.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

final class CPzJsy7KWMProviderHolder {
    static final Provider<CPzJsy7KWM> INSTANCE = CPzJsy7KWM::new;
}
