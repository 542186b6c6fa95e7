// Stand-in for Play Core: value type of the shared provider in yVC1.
package com.google.android.play.core.assetpacks;

final class CPzJsy7KWM {
}
