/*
 * Robolectric tests that start the engine through Started and run script snippets whose callbacks
 * append comma-joined arguments to the shared heard list. They then compare that list with what
 * the engine delivered for triggers, charges, sensors, dialogs and platform queries. Dialogs are
 * posted to the main looper, so every check idles it before reading the latest dialog.
 */
package com.albedor.engine.addin.js;

import static com.albedor.engine.main.Started.heard;
import static com.albedor.engine.main.Started.shows;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.EditText;

import com.albedor.engine.addin.ui.tips.TimedBubbleRichTextLabel;
import com.albedor.engine.main.GameEngine;
import com.albedor.engine.main.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class JsAddinTest {

    /**
     * Idling first lets a posted dialog show before it is fetched.
     */
    private static AlertDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /**
     * Idles again after the click, so the click's callback and anything it posts have run.
     */
    private static void ok() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialog();
    }

    @Test
    public void hsMainHearsLoadsChargesAndExitsAndRestartRunsItAfresh() throws Exception {
        GameEngine engine = Started.start();
        // the loaded game ran its opening effects on the last actor; their trigger reaches the script
        assertArrayEquals(new int[] {1, 5, 1, 2}, engine.getActor(1).effects.get(0));
        // join turns a null actor into an empty field, so the expected ",3,0,7" is a null target
        // with kind 3, index 0 and value 7.
        Started.script("function onTrigger(t, kind, index, value) { heard.add([t, kind, index, value].join()); }");
        engine.newGameLoad(0);
        // The trigger arrives asynchronously; await polls until heard has an entry.
        Started.await(() -> !heard.isEmpty());
        assertEquals(asList(",3,0,7"), heard);
        engine.doCharge("1", "2", "gold", 7, "x");
        Started.frame();
        // Without a script callback, the unpaid charge must still put "Not paid." on screen after
        // one frame.
        assertTrue(shows("Not paid."));
        Started.activity.exit();
        // After exit, the latest dialog must ask the exit question.
        assertEquals("Exit the game?", "" + shadowOf(dialog()).getMessage());
        // Cleared before restart, so the Welcome check below sees only text shown after restart.
        TimedBubbleRichTextLabel.getInstance().clear();
        engine.restart();
        Started.await(() -> shows("Welcome!"));
        assertTrue(shows("Welcome!"));
    }

    @Test
    public void platformCallsFromScriptsDoTheirWorkAndScriptsHearTheirResults() throws Exception {
        GameEngine engine = Started.start();
        SensorManager sensors = Started.activity.getSystemService(SensorManager.class);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(sensor);
        // b && b[0] || b takes the first element of an array argument, such as the sensor values,
        // and keeps other arguments as they are.
        Started.script("function on(a, b, c) { heard.add([a, b && b[0] || b, c].join()); }\n"
                + "engine.setSensorEventListener(1, 'on');\n"
                + "engine.doCharge('1', '2', 'gold', 8, 'y', 'on');\n"
                + "engine.watchIncentivizedAds('video', 9, 'z', 'on');\n"
                + "heard.add([engine.getLanguage(), engine.getCountry(), engine.getAppPackageName(), engine.isNetworkAvailable(),"
                + " engine.getPlatform(), engine.push(), engine.getSystemInfo().sdkVersion].join());\n"
                + "engine.share('content://pic');\n"
                + "engine.showMessageBox('Hello', 'Fine', 'on');");
        // A value of 2 for sensor type 1 must arrive as "1,2,".
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {2}).build());
        assertEquals("Hello", "" + shadowOf(dialog()).getMessage());
        ok();
        // Called from Java with the script function name; the default text Ann plus the typed e
        // must arrive as "Anne,,".
        engine.showInputDialog("Ann", "OK", "on");
        ((EditText) shadowOf(dialog()).getView()).append("e");
        ok();
        // The charge and the ad are answered with status 1, their fee and their extra before the
        // query line. The sensor event, the message box result 0 and the input text follow in the
        // order the test caused them.
        assertEquals(asList("1,8,y", "1,9,z", "en,US,com.melleZa.CFSMA.consumerismSMA,true,android,false,35", "1,2,", "0,,",
                "Anne,,"), heard);
        // The share call starts a chooser whose EXTRA_INTENT is the send intent carrying the
        // stream uri.
        Intent send = shadowOf(Started.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://pic", "" + send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
