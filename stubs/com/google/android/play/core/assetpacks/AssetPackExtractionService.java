// Stand-in for Play Core: the extraction service, holding what the component injects.
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class AssetPackExtractionService extends Service {
    Context context;
    PackManager packManager;
    PackStorage packStorage;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
