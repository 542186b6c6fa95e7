// Stand-in for Play Core: value type of the shared provider in CPzJsy7KWMProviderHolder.
package com.google.android.play.core.assetpacks;

final class CPzJsy7KWM {
}
