// Stand-in for Play Core: the setting of a component's enabled state.
package com.google.android.play.core.internal;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class ComponentSettings {

    /**
     * Sets the component's enabled state, leaving the running app alive.
     */
    public static void setEnabledState(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
