package com.melleZa.CFSMA.consumerismSMA;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command: launches the app's launcher activity the way Android does, lets the main
 * looper run frames and prints what the app shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("launch: " + launch);
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        for (int i = 1; i <= 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            System.out.println("frame " + i + " drew " + Gdx.drawn.size() + ":");
            for (String draw : Gdx.drawn) {
                System.out.println("  " + draw);
            }
        }
        System.out.println("activity: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        System.out.println("content views:");
        print((View) activity.findViewById(android.R.id.content), "  ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("dialog: " + dialog + (dialog.isShowing() ? " showing" : ""));
        }
        GameEngine engine = ((Game) activity).getEngine();
        System.out.println("engine: " + engine.getVirtualWidth() + "x" + engine.getVirtualHeight() + " on "
                + engine.getDeviceWidth() + "x" + engine.getDeviceHeight() + ", frames painted " + engine.getRuntime()
                + ", current screen " + (engine.isAtStartScene() ? "0 (start)" : "not the start screen")
                + ", scene " + engine.getCurSceneId());
        System.out.println("log:");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("Plugin") || item.tag.equals(MainActivity.TAG)) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
    }

    private static void print(View view, String indent) {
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
