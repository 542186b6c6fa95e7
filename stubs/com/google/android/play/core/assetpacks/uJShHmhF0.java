// Stand-in for Play Core: value type, built from its dependencies and keeping none of them.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.common.LaKMLKoB;

import java.util.concurrent.Executor;

final class uJShHmhF0 {
    uJShHmhF0(PackStorage storage, e e, SessionManager manager, Executor executor, SessionStore sessionStore, LaKMLKoB common) {
    }
}
