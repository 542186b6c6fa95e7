// Stand-in for Play Core: a value type of the common module.
package com.google.android.play.core.common;

public final class LaKMLKoB {
}
