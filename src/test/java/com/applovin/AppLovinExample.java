/*
 * Exercises several ad SDK pieces against a local HTTP server and printing proxy listeners,
 * writing each result to standard output with no assertions. Two native ad fetches run with the
 * primary endpoint failing, first with the backup answering and then with both failing. A listener
 * forwarder then relays callbacks to a proxy that prints them, signal objects are built from one
 * JSON object, and a debugger row is inflated and bound from a right-detail model.
 */
package com.applovin;

import android.view.LayoutInflater;
import android.view.View;

import com.applovin.impl.mediation.MaxAdListenerForwarder;
import com.applovin.impl.mediation.MediationAdapter;
import com.applovin.impl.mediation.debugger.list.ListItemViewHolder;
import com.applovin.impl.mediation.debugger.list.ListItemViewModel;
import com.applovin.impl.mediation.debugger.list.RightDetailListItemViewModel;
import com.applovin.impl.mediation.signal.SignalProvider;
import com.applovin.impl.mediation.signal.SignalProviderSpec;
import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.settings.SettingKey;
import com.applovin.impl.sdk.task.TaskFetchNextNativeAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.R;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fetches native ads, forwards listener callbacks, reads signal specs and binds a debugger row: mvn -q test -Dtest=AppLovinExample */
@RunWith(RobolectricTestRunner.class)
public class AppLovinExample {

    @Test
    public void run() throws Exception {
        // A local ad server: /down/ fails with 503, /up/ answers with two ads.
        HttpServer server = HttpServer.create( new InetSocketAddress( "127.0.0.1", 0 ), 0 );
        // Port 0 gives a free port; the handler answers every path, with 200 only under /up/ and
        // 503 otherwise.
        server.createContext( "/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean up = path.startsWith( "/up/" );
            System.out.println( "server: GET " + path + " -> " + (up ? 200 : 503) );
            // The same two-ad body goes out with either status, so a 503 still carries JSON and
            // only the status tells the cases apart.
            byte[] body = "{\"native_ads\":[{\"title\":\"Castle\"},{\"title\":\"Dragon\"}]}".getBytes();
            exchange.sendResponseHeaders( up ? 200 : 503, body.length );
            exchange.getResponseBody().write( body );
            exchange.close();
        } );
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();

        AppLovinNativeAdLoadListener listener = new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(List<JSONObject> ads) {
                System.out.println( "native ads loaded: " + ads );
            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
                System.out.println( "native ads failed: " + errorCode );
            }
        };
        SdkCore sdk = new SdkCore();
        sdk.set( SettingKey.API_ENDPOINT, base + "/down/" );
        sdk.set( SettingKey.BACKUP_API_ENDPOINT, base + "/up/" );
        System.out.println( "fetch, primary down:" );
        // Each task is built fresh with the current settings; the line printed before it names the
        // endpoint setup it runs with.
        new TaskFetchNextNativeAd( sdk, listener ).run();
        sdk.set( SettingKey.BACKUP_API_ENDPOINT, base + "/down/" );
        System.out.println( "fetch, both down:" );
        new TaskFetchNextNativeAd( sdk, listener ).run();
        // Stopped with no delay once both fetches have run.
        server.stop( 0 );

        // The proxy implements MaxRewardedAdListener, so rewarded callbacks such as
        // onRewardedVideoCompleted can reach it; each call prints its name and arguments and
        // returns null.
        MaxAdListener printer = (MaxAdListener) Proxy.newProxyInstance( getClass().getClassLoader(),
                new Class<?>[] { MaxRewardedAdListener.class }, (proxy, method, args) -> {
                    System.out.println( "listener: " + method.getName() + Arrays.toString( args ) );
                    return null;
                } );
        // The empty body compiles, so MaxAd declares no abstract methods.
        MaxAd ad = new MaxAd() { };
        MaxAdListenerForwarder forwarder = new MaxAdListenerForwarder( printer, sdk );
        forwarder.onAdLoaded( ad );
        forwarder.onAdLoadFailed( "unit-1", 204 );
        forwarder.onRewardedVideoCompleted( ad );

        // One JSON object serves as both JSON arguments of the spec and of the provider.
        JSONObject json = new JSONObject( "{\"max_signal_length\":512}" );
        SignalProviderSpec spec = new SignalProviderSpec( json, json, new SdkCore() );
        System.out.println( spec + ", only when initialized: " + spec.isOnlyCollectSignalWhenInitialized() );
        SignalProvider provider = new SignalProvider( json, json, new SdkCore() );
        // Prints the simple class name of what withMediator returns for an empty adapter.
        System.out.println( "withMediator: " + provider.withMediator( new MediationAdapter() { } ).getClass().getSimpleName() );

        ListItemViewModel model = RightDetailListItemViewModel.builder().setText( "AppLovin" )
                .setDetailTextFromString( "ready" ).setDetailIconResId( android.R.drawable.star_on ).build();
        // The layout id comes from the model itself, so the inflated row matches the model's kind.
        View row = LayoutInflater.from( RuntimeEnvironment.getApplication() ).inflate( model.getLayoutResId(), null );
        ListItemViewHolder holder = new ListItemViewHolder();
        // The holder's views are looked up by id on the row before setItem binds the model's texts
        // and icon to them.
        holder.titleView = row.findViewById( R.id.title );
        holder.detailView = row.findViewById( R.id.detail );
        holder.detailIconView = row.findViewById( R.id.detail_icon );
        holder.setItem( model );
        System.out.println( "row: " + holder.titleView.getText() + " | " + holder.detailView.getText()
                + ", detail icon shown: " + (holder.detailIconView.getVisibility() == View.VISIBLE) );
    }
}
