// Stand-in for Play Core: the session store, a value type.
package com.google.android.play.core.assetpacks;

final class SessionStore {
}
