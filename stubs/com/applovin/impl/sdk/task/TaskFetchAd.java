// Stand-in for the AppLovin SDK: a task that fetches an ad from the primary endpoint, then the backup.
package com.applovin.impl.sdk.task;

import com.applovin.impl.sdk.SdkCore;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public abstract class TaskFetchAd implements Runnable {

    protected final SdkCore sdk;

    /** The zone, listener and name are not needed by this fetch. */
    public TaskFetchAd(com.applovin.impl.sdk.ad.AdZone zone, Object listener, String name, SdkCore sdk) {
        this.sdk = sdk;
    }

    protected abstract String getEndpoint();

    protected abstract TaskProcessResponse createProcessTask(JSONObject response);

    protected abstract void onFetchFailed(int errorCode);

    protected abstract String getBackupEndpoint();

    /**
     * The first JSON reply (HTTP 200) is handed to its processor, which runs; when neither endpoint
     * gives one, the last HTTP status (-1 for no reply or no JSON) goes to onFetchFailed.
     */
    @Override
    public void run() {
        int errorCode = -1;
        for ( String url : new String[] { getEndpoint(), getBackupEndpoint() } ) {
            JSONObject response;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL( url ).openConnection();
                errorCode = connection.getResponseCode();
                if ( errorCode != HttpURLConnection.HTTP_OK ) {
                    continue;
                }
                try ( InputStream in = connection.getInputStream() ) {
                    response = new JSONObject( new String( in.readAllBytes(), StandardCharsets.UTF_8 ) );
                }
            } catch ( IOException | JSONException e ) {
                errorCode = -1;
                continue;
            }
            createProcessTask( response ).run();
            return;
        }
        onFetchFailed( errorCode );
    }
}
