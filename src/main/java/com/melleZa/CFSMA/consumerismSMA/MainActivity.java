/*
 * Launches the game. Before the base activity's creation runs, it fills Resources2's string, view
 * and layout id fields from R and names the two plugin classes. It then gives the base class a
 * lifecycle object whose hooks only log.
 */
package com.melleZa.CFSMA.consumerismSMA;

import android.os.Bundle;
import android.util.Log;

import com.melleZa.CFSMA.brushworkSMA.ads.AdPlugin;
import com.melleZa.CFSMA.brushworkSMA.billing.BillingController;

import java.util.Arrays;

/**
 * The launcher: gives Entry its resource ids and plugins, and the host service's lifecycle.
 */
public class MainActivity extends Entry {
    public static final String TAG = "Lifecycle";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every field is set before super.onCreate, so the base creation already sees the app's
        // own ids.
        Resources2.Strings.ok = R.string.ok;
        Resources2.Strings.cancel = R.string.cancel;
        Resources2.Strings.app_name = R.string.app_name;
        Resources2.Strings.prompt = R.string.prompt;
        Resources2.Strings.exit_message = R.string.exit_message;
        Resources2.Strings.exit_game_outofmemory = R.string.exit_game_outofmemory;
        Resources2.Ids.gameView = R.id.gameView;
        Resources2.Ids.adRelativeLayout = R.id.adRelativeLayout;
        Resources2.Ids.adRecyclerview = R.id.adRecyclerview;
        Resources2.Layouts.game_view = R.layout.game_view;
        // Entry builds its plugins from these classes; AdPlugin takes the callPlugin names
        // prefixed "ad:", and BillingController keeps the base class's null prefix.
        setPluginClasses(new Class<?>[] {AdPlugin.class, BillingController.class});
        super.onCreate(savedInstanceState);
    }

    /**
     * The host service's hooks: each call is logged; dispatch answers with the params.
     */
    @Override
    protected Lifecycle createLifecycle(Entry app) {
        return new Lifecycle() {

            @Override
            public void resume() {
                Log.i(TAG, "resume");
            }

            @Override
            public void pause() {
                Log.i(TAG, "pause");
            }

            @Override
            public void dispose() {
                Log.i(TAG, "dispose");
            }

            @Override
            public void logEvent(String event, Object... args) {
                // The varargs print as a list, so a call with no args logs "event name []".
                Log.i(TAG, "event " + event + " " + Arrays.toString(args));
            }

            @Override
            public Object dispatch(Object event, Object params) {
                Log.i(TAG, "dispatch " + event);
                // Params go back unchanged: dispatch("x", p) returns p itself.
                return params;
            }
        };
    }
}
