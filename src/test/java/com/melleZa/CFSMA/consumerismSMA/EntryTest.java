/*
 * Drives the game launcher activity under Robolectric and checks how it wires views, plugins and
 * host calls together. Lifecycle callbacks fan out to the ad and billing plugins in a fixed order.
 * Calls for ads, billing, dialogs, URLs, sharing and activity results go to the matching plugin or
 * are answered by the activity itself. The log helper gathers lines under the plugin and launcher
 * tags and then clears the log, so each check sees only what happened since the previous call. A
 * bare subclass with no plugins and no host service checks that the same calls still answer.
 */
package com.melleZa.CFSMA.consumerismSMA;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albedor.api.charge.ChargeCallback;
import com.albedor.engine.input.KeyInput;
import com.melleZa.CFSMA.brushworkSMA.Plugin;
import com.melleZa.CFSMA.brushworkSMA.ads.AdPlugin;
import com.melleZa.CFSMA.brushworkSMA.billing.BillingController;
import com.melleZa.core.request.Request;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    /** The launcher with no plugin classes set. */
    public static class Bare extends MainActivity {
        /**
         * Ignores the array it is given and passes null up, so the launcher starts with no
         * plugins.
         */
        @Override
        public void setPluginClasses(Class<?>[] pluginClasses) {
            super.setPluginClasses(null);
        }
    }

    private final List<Object> heard = new ArrayList<>();
    /**
     * Records each charge result as "status feeId extra" in heard, which the billing tests compare
     * as strings.
     */
    private final ChargeCallback charge = (status, feeId, extra) -> heard.add(status + " " + feeId + " " + extra);

    /** The host's part: Robolectric's media player is told each sound's length. */
    @Before
    public void setUp() {
        // Every source reports a one-second duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static MainActivity start() {
        // setup() runs create, start and resume; idling for 50 ms then lets main-looper work
        // posted during startup run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    private static List<String> log() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(Plugin.TAG) || item.tag.equals(MainActivity.TAG)) lines.add(item.msg);
        }
        // Clearing means the next call returns only newer lines, so tests call log() on its own
        // just to discard earlier output.
        ShadowLog.clear();
        return lines;
    }

    private static AlertDialog dialog() {
        // Dialogs appear through posted work, so the looper is idled before the latest one is
        // fetched; the test at exit shows the dialog is still missing without this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(int button) {
        dialog().getButton(button).performClick();
        // Idling after the click lets the button's posted handler run before the test checks its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    @Test
    public void startsWithViewsAndPluginsInOrderThroughItsLifecycle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((ViewGroup) activity.findViewById(R.id.gameView)).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.gameView)).getChildCount());
        // After the idle, the engine reports a positive run time.
        assertTrue(activity.getEngine().getRuntime() > 0);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        // Key state lives in the static KeyInput, so a held key is seen outside this activity too.
        assertTrue(KeyInput.isHeld(KeyEvent.KEYCODE_DPAD_UP));
        ViewGroup ads = activity.findViewById(R.id.adRelativeLayout);
        assertEquals("Ad", ((TextView) ads.getChildAt(0)).getText().toString());
        // At each stage the ad plugin goes before billing; ads also set up their banner and
        // recycler views between attach and start, and ready comes last, after resume.
        assertEquals(asList("AdPlugin attach", "BillingController attach", "AdPlugin banner", "AdPlugin recycler",
                "AdPlugin start", "BillingController start", "AdPlugin activate", "BillingController activate",
                "resume", "AdPlugin resume", "BillingController resume", "AdPlugin ready", "BillingController ready"), log());
        controller.pause().stop().destroy();
        // The activity logs its own pause before the plugins do, and it logs dispose only after
        // both plugins are released.
        assertEquals(asList("pause", "AdPlugin pause", "BillingController pause", "AdPlugin deactivate",
                "BillingController deactivate", "AdPlugin release", "BillingController release", "dispose"), log());
    }

    @Test
    public void routesCallsDialogsAndResultsToPlugins() {
        MainActivity activity = start();
        // With no ad loaded, the ad:ready call answers FALSE.
        assertEquals(Boolean.FALSE, activity.callPlugin("ad:ready"));
        assertTrue(activity.findPlugin(AdPlugin.class) instanceof AdPlugin);
        // Asking for Plugin.class returns null, even though the ad plugin is found by its own
        // class.
        assertNull(activity.findPlugin(Plugin.class));
        // The billing browser form opens a Store dialog instead of starting an activity.
        activity.openUrl("[billingBrowser]");
        assertEquals("Store", shadowOf(dialog()).getTitle());
        log();
        activity.setActivityResultListener((requestCode, resultCode, data) -> heard.add(requestCode));
        // The result reaches the listener and then each plugin, the ad plugin first.
        activity.onActivityResult(5, 1, null);
        assertEquals(asList(5), heard);
        assertEquals(asList("AdPlugin result 5 1", "BillingController result 5 1"), log());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A back press and release do not finish the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitsThroughListenerOrBillingAndPrompts() {
        MainActivity activity = start();
        activity.setExitCallback(result -> heard.add("exit " + result));
        // With an exit callback set, exit hands it 0 and shows no dialog.
        activity.exit();
        assertNull(dialog());
        activity.setExitCallback(null);
        activity.requestPrompt("Sure?", "Title", heard::add);
        // Read without idling, the prompt is not yet shown; dialog() idles first and finds it, and
        // it cannot be cancelled.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(shadowOf(dialog()).isCancelable());
        click(AlertDialog.BUTTON_POSITIVE);
        activity.requestPrompt("Sure?", "Title", heard::add);
        click(AlertDialog.BUTTON_NEGATIVE);
        // The exit callback heard 0, then the prompt answered 0 for positive and 1 for negative.
        assertEquals(asList("exit 0", 0, 1), heard);
        log();
        // Without a callback, exit tells the billing plugin and then asks for confirmation.
        activity.exit();
        assertEquals("Exit the game?", message());
        assertEquals(asList("BillingController exit"), log());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        // Low memory shows a dialog whose positive button finishes the activity.
        activity.onLowMemory();
        assertEquals("Out of memory. The game will exit.", message());
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensEachUrlFormAndShares() {
        MainActivity activity = start();
        // The rate form opens this store page for the app's own package.
        String store = "https://play.google.com/store/apps/details?id=com.melleZa.CFSMA.consumerismSMA";
        // Each bracketed prefix decides how the rest is opened; a plain URL is opened as given.
        String[] urls = {"[systemBrowser]http://a.example/", "[facebook]42", "[rate]", "http://b.example/"};
        String[] opened = {"http://a.example/", "fb://page/42", store, "http://b.example/"};
        for (int i = 0; i < urls.length; i++) {
            activity.openUrl(urls[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(opened[i], intent.getDataString());
        }
        // With activity checking on, the page URL has no resolver while the web URL registered
        // below has one, so the launcher is expected to open the web URL instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/42"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        activity.openUrl("[facebook]42");
        assertEquals("http://www.facebook.com/42", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // The rate form and the plain URL each log an event with an empty argument list.
        assertTrue(log().containsAll(asList("event " + store + " []", "event http://b.example/ []")));

        activity.share();
        assertShared(activity, "Game - " + store);
        activity.shareWithMessage("Hi");
        // A message goes before the default text, separated by a space and a newline.
        assertShared(activity, "Hi \nGame - " + store);
        assertEquals(asList("event share []", "event share []"), log());
    }

    private static void assertShared(MainActivity activity, String text) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Game", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void routesBillingAndAdsToTheirPlugins() {
        MainActivity activity = start();
        // Before setAnswer(0) the billing plugin answers status 1; after it, status 0.
        activity.charge("1", "2", "gold", charge, 7, "x", false);
        ((BillingController) activity.findPlugin(BillingController.class)).setAnswer(0);
        activity.charge("1", "2", "gold", charge, 8, "y", false);
        assertTrue(activity.isBillingReady());
        // Both payment forms return true but are answered with status 1 through the request's
        // callback; the video ad that is not ready also reports status 1.
        assertTrue(activity.handlePayment("p", 1, null, new Request(charge, 9, null)));
        assertTrue(activity.handlePayment("p", 1, null, new Request(charge, 10, null), "data"));
        assertFalse(activity.isIncentivizedAdReady());
        assertFalse(activity.watchIncentivizedAd("video", 11, null, charge));
        assertEquals(asList("1 7 x", "0 8 y", "1 9 null", "1 10 null", "1 11 null"), heard);
        assertTrue(activity.canExit());
        log();
        // handleCall goes to billing and returns null; dispatchEvent logs and returns its second
        // argument unchanged.
        assertNull(activity.handleCall("call", "p"));
        assertEquals("p", activity.dispatchEvent("ev", "p"));
        // logEvent logs its values in brackets and forwards the event to billing; sendAdEvent goes
        // to the ad plugin.
        activity.logEvent("lv", 1);
        activity.sendAdEvent("show");
        assertEquals(asList("BillingController call call", "dispatch ev", "event lv [1]",
                "BillingController dispatch lv", "AdPlugin event show"), log());
    }

    @Test
    public void runsWithoutPluginsOrHostService() {
        // The flag is static, so finally restores it even if setup throws, keeping later tests on
        // the host-service path.
        Entry.hasHostService = false;
        ActivityController<Bare> controller;
        try {
            controller = Robolectric.buildActivity(Bare.class).setup();
        } finally {
            Entry.hasHostService = true;
        }
        Bare activity = controller.get();
        // In this setup the game view is not present.
        assertNull(activity.findViewById(R.id.gameView));
        activity.charge("1", "2", "gold", charge, 7, "x", false);
        assertFalse(activity.isBillingReady());
        assertFalse(activity.handlePayment("p", 1, null, new Request(charge, 9, null)));
        assertFalse(activity.handlePayment("p", 1, null, new Request(charge, 10, null), "data"));
        assertFalse(activity.watchIncentivizedAd("video", 11, null, charge));
        // No callback fires: without plugins, charges, payments and video requests are not
        // answered.
        assertTrue(heard.isEmpty());
        assertTrue(activity.canExit());
        assertNull(activity.handleCall("call", "p"));
        assertEquals("p", activity.dispatchEvent("ev", "p"));
        activity.logEvent("lv");
        activity.sendAdEvent("show");
        // Nothing is logged under either tag.
        assertEquals(asList(), log());
        activity.exit();
        // exit still asks for confirmation, and the positive button finishes the activity.
        assertEquals("Exit the game?", message());
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
