// Stand-in for Play Core: a deferred call, run by N().
package com.google.android.play.core.assetpacks;

interface DeferredCall {
    Object N();
}
