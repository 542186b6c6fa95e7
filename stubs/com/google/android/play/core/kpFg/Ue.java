// Stand-in for Play Core: the builder check, component setting and hand-over of the graph.
package com.google.android.play.core.kpFg;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class Ue {

    /**
     * Fails, naming the type, when a builder's required value was never set.
     */
    public static <T> void N(T reference, Class<T> type) {
        if (reference == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /**
     * Sets the component's enabled state, leaving the running app alive.
     */
    public static void N(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }

    /**
     * Hands over the provided manager, which must exist.
     */
    public static void r6h(Object manager) {
        if (manager == null) {
            throw new NullPointerException("No manager to hand over");
        }
    }
}
