/*
 * Runs a native-ad fetch task against a local HTTP server to check endpoint fallback: a failed
 * request to the primary endpoint is retried on the backup, and the listener hears either the
 * number of ads or the error code. The server handler and the listener append to one shared list,
 * so request paths and callback results end up interleaved in call order.
 */
package com.applovin.impl.sdk.task;

import static org.junit.Assert.assertEquals;

import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.settings.SettingKey;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;

public class TaskFetchNextNativeAdTest {

    @Test
    public void fetchesFromPrimaryThenBackup() throws Exception {
        // Paths under /up/ get one ad, all others HTTP 500.
        List<Object> seen = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create( new InetSocketAddress( "127.0.0.1", 0 ), 0 );
        server.createContext( "/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            seen.add( path );
            exchange.sendResponseHeaders( path.startsWith( "/up/" ) ? 200 : 500, 0 );
            exchange.getResponseBody().write( "{\"native_ads\":[{}]}".getBytes() );
            exchange.close();
        } );
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        SdkCore sdk = new SdkCore();
        TaskFetchNextNativeAd task = new TaskFetchNextNativeAd( sdk, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(List<JSONObject> ads) {
                seen.add( ads.size() );
            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
                seen.add( errorCode );
            }
        } );

        sdk.set( SettingKey.API_ENDPOINT, base + "/down/" );
        sdk.set( SettingKey.BACKUP_API_ENDPOINT, base + "/up/" );
        task.run();
        sdk.set( SettingKey.BACKUP_API_ENDPOINT, base + "/down/" );
        task.run();
        server.stop( 0 );

        // First run: the primary /down path fails and the backup /up path returns one ad, so the
        // listener gets 1. Second run: both endpoints point at /down, both answer 500, and the
        // listener gets 500 as the error code.
        assertEquals( Arrays.asList( "/down/4.0/nad", "/up/4.0/nad", 1, "/down/4.0/nad", "/down/4.0/nad", 500 ), seen );
    }
}
