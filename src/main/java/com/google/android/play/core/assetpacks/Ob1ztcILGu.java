/*
 * Declares one method that takes an int and a String and returns an int.
 */
package com.google.android.play.core.assetpacks;

interface Ob1ztcILGu {

    int N(int value, String name);
}
