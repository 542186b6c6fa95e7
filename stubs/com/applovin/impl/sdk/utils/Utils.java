// Stand-in for the AppLovin SDK: its utilities, here only the permission check.
package com.applovin.impl.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils
{
    public static boolean isPermissionGranted(final String permission, final Context context)
    {
        return context.checkCallingOrSelfPermission( permission ) == PackageManager.PERMISSION_GRANTED;
    }
}
