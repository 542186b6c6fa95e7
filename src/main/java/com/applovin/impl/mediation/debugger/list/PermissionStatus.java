/*
 * Records one permission's short display name, its description and whether it is granted. The
 * grant state is checked once, at construction.
 */
package com.applovin.impl.mediation.debugger.list;

import android.content.Context;

import com.applovin.impl.sdk.utils.Utils;

public class PermissionStatus
{
    private final String permissionName;
    private final boolean granted;
    private final String description;

    PermissionStatus(final String permissionAlias, final String permissionDescription, final Context context)
    {
        // For example, "android.permission.CAMERA" becomes "CAMERA". The full alias is still used
        // for the grant check.
        permissionName = permissionAlias.replace( "android.permission.", "" );
        description = permissionDescription;
        // The value is stored once, so a later grant or revoke is not reflected here.
        granted = Utils.isPermissionGranted( permissionAlias, context );
    }

    public String getPermissionName()
    {
        return permissionName;
    }

    public boolean isGranted() { return granted; }

    public String getDescription()
    {
        return description;
    }
}
