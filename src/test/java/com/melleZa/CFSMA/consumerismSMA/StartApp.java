/*
 * Starts the app the way the launcher would: it asks the package manager for the launch intent,
 * then builds and sets up that activity under Robolectric. It advances the main looper in 16 ms
 * steps until three frames have recorded draws in Gdx.drawn or 600 steps have passed, and prints
 * each drawing frame with runs of same-kind draws folded. Then it prints the content view tree,
 * the shown dialogs, the engine's sizes and scene, and the log lines of two tags. The launcher
 * activity is cast to Game, so it must be one.
 */
package com.melleZa.CFSMA.consumerismSMA;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import com.albedor.engine.main.GameEngine;
import com.badlogic.gdx.Gdx;
import com.melleZa.brandSMA.targetSMA.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command: launches the app's launcher activity the way Android does, lets the main
 * looper run frames and prints what the app shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The host's part: Robolectric's media player is told each sound's length (1 s).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher activity is declared; the print
        // below still runs, but getComponent on the next line then throws a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("launch: " + launch);
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible before any frame is
        // stepped.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Frames until three drew: the game loads on its own thread.
        int shown = 0;
        // 600 steps of 16 ms give the game about 9.6 s of looper time to produce three drawing
        // frames.
        for (int frame = 1; frame <= 600 && shown < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // idleFor only moves the simulated clock, so the real 1 ms sleep lets the loading
            // thread progress between steps.
            Thread.sleep(1);
            if (!Gdx.drawn.isEmpty()) {
                shown++;
                System.out.println("frame " + frame + " drew " + Gdx.drawn.size() + ":");
                // i starts a run and j ends it at the first draw of another kind: for two "draw
                // a.png" lines followed by a "text" line, it prints the first draw with "(+1
                // more)" and then the text line.
                for (int i = 0, j; i < Gdx.drawn.size(); i = j) {
                    String kind = kind(Gdx.drawn.get(i));
                    for (j = i + 1; j < Gdx.drawn.size() && kind(Gdx.drawn.get(j)).equals(kind); j++);
                    System.out.println("  " + Gdx.drawn.get(i) + (j - i > 1 ? "  (+" + (j - i - 1) + " more)" : ""));
                }
            }
        }
        System.out.println("content views of " + activity.getClass().getSimpleName() + ":");
        print((View) activity.findViewById(android.R.id.content), "  ");
        System.out.println("dialogs shown: " + ShadowDialog.getShownDialogs().size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The cast assumes each shown dialog is an AlertDialog; any other Dialog throws
            // ClassCastException.
            ShadowAlertDialog alert = shadowOf((AlertDialog) dialog);
            System.out.println("  " + alert.getTitle() + ": " + alert.getMessage());
        }
        GameEngine engine = ((Game) activity).getEngine();
        System.out.println("engine: " + engine.getVirtualWidth() + "x" + engine.getVirtualHeight() + " on "
                + engine.getDeviceWidth() + "x" + engine.getDeviceHeight() + ", " + engine.getRuntime()
                + " frames painted, at the start screen " + engine.isAtStartScene() + ", scene " + engine.getCurSceneId());
        System.out.println("log:");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("Plugin") || item.tag.equals(MainActivity.TAG)) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
    }

    /** A run of draws of one kind (first two words) prints as its first and a count. */
    private static String kind(String draw) {
        // A draw string with fewer than two space-separated words throws
        // ArrayIndexOutOfBoundsException.
        String[] words = draw.split(" ");
        return words[0] + " " + words[1];
    }

    private static void print(View view, String indent) {
        // Only views with an id get a resource name.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
