// Stand-in for Play Core: a deferred call, run by run().
package com.google.android.play.core.assetpacks;

interface DeferredCall {
    Object run();
}
