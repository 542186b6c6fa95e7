/*
 * Hosts the engine in an activity whose libGDX view builds the renderer and the engine inside
 * create, then has render paint the engine in one batch per frame and count frames into the fps
 * figure once a second. Touches and keys reach the engine only after create has set it, and
 * runWhenReady holds one callback until then. The Application methods give the engine screen size,
 * fps, dialogs, sensors, sharing, billing and ads, and several of them only route to the abstract
 * hooks: charge to purchase, ads and third-party calls to callPlugin, reportData to logEvent,
 * getCustomProperties to dispatchEvent. Handler message 2 is sent from onCreate and message 3 from
 * dispose.
 */
package com.melleZa.brandSMA.targetSMA;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.albedor.api.charge.ChargeCallback;
import com.albedor.api.common.SystemInfo;
import com.albedor.engine.main.GameEngine;
import com.albedor.platform.app.Application;
import com.albedor.platform.canvas.ButtonCallback;
import com.albedor.platform.canvas.SensorHandler;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidGdxView;
import com.melleZa.blackSMA.canvas.CanvasRenderer;
import com.melleZa.blackSMA.canvas.ResourceLoader;
import com.melleZa.core.callback.ResultCallback;
import com.melleZa.core.callback.SimpleCallback;
import com.melleZa.core.request.Request;

import java.util.Locale;

/**
 * The activity that hosts the game and does the platform's work for the engine. Its display comes
 * from the libGDX backend; on the display's first frame it makes the renderer and the engine, then
 * paints every frame and passes touches and keys on. The hooks a subclass fills (plugins, billing,
 * prompts, events) are abstract here.
 */
public abstract class Game extends Activity implements Application {

    /**
     * Takes over exit in place of the exit confirmation.
     */
    public interface ExitListener {
        /**
         * The listener returned by getExitListener ignores arg and always reports result 0 to the
         * exit callback.
         */
        public void onExit(Object arg);
    }

    /**
     * Size of the game's own coordinates; the engine scales the device to it.
     */
    public static final int VIRTUAL_WIDTH = 800;
    /**
     * Used both for the renderer viewport and for the scale. A 1280x720 screen gives scales 1.6
     * and 1.5; a 1600x960 screen gives 2.0 on both axes.
     */
    public static final int VIRTUAL_HEIGHT = 480;

    /**
     * Also the content view. The screen size getters read its size, which Android reports as 0
     * until layout, so create is the first point where the scale is meaningful.
     */
    private View display;
    /**
     * The renderer and the engine are only assigned inside create. Everything that touches the
     * engine checks for null, because input can arrive before the first frame.
     */
    private CanvasRenderer renderer;
    private GameEngine engine;
    private ResultCallback exitCallback;
    private SimpleCallback readyCallback;
    /**
     * The number of frames drawn since fpsTime; render resets it each time it copies it into fps.
     */
    private int frames;
    private int fps;
    /**
     * Starts at 0, so the first frame already passes the one-second test and sets fps to 1; real
     * counts follow from the next full second.
     */
    private long fpsTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the display exists, and so before create and any frame.
        ResourceLoader.init(this);
        display = new AndroidGdxView(this, new ApplicationListener() {

            /**
             * On the first frame, once the display has its size.
             */
            @Override
            public void create() {
                renderer = new CanvasRenderer();
                renderer.setViewport(VIRTUAL_WIDTH, VIRTUAL_HEIGHT);
                renderer.loadFont("font/default.fnt");
                renderer.loadShaders();
                // The casts make these ratios real divisions; with integers a 1280-pixel width
                // would give 1, not 1.6.
                CanvasRenderer.setScale((double) getScreenWidth() / VIRTUAL_WIDTH, (double) getScreenHeight() / VIRTUAL_HEIGHT);
                engine = new GameEngine();
                engine.setApplication(Game.this);
                // The engine receives both the device size and the virtual size.
                engine.init(getScreenWidth(), getScreenHeight(), VIRTUAL_WIDTH, VIRTUAL_HEIGHT);
                // Fires whatever runWhenReady stored; a callback registered after this point runs
                // at once instead.
                if (readyCallback != null) readyCallback.onDone();
            }

            @Override
            public void render() {
                // Everything the engine paints must fall between beginBatch and endBatch.
                renderer.beginBatch();
                engine.paintFrame(renderer);
                renderer.endBatch();
                frames++;
                long now = SystemClock.uptimeMillis();
                // A window of 1000 ms, so fps is the frame count of the last whole second.
                if (now - fpsTime >= 1000) {
                    fps = frames;
                    frames = 0;
                    fpsTime = now;
                }
            }
        });
        display.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true even here keeps the view receiving the rest of the gesture; a
                // touch made before the engine exists is simply dropped.
                if (engine == null) return true;
                // Raw device pixels; the engine was given both sizes at init.
                int x = (int) event.getX();
                int y = (int) event.getY();
                // getActionMasked drops the pointer index. Only the first pointer's down, move and
                // up are forwarded, always as button 0, and other actions such as cancel are
                // ignored.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        engine.sendMousePress(x, y, 0);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        engine.sendMouseMove(x, y, 0);
                        break;
                    case MotionEvent.ACTION_UP:
                        engine.sendMouseRelease(x, y, 0);
                        break;
                }
                return true;
            }
        });
        // Plugins are made here, so they exist before onStart.
        setCurrentDisplay(display);
        // Message 2 binds the command engine to this activity; dispose sends 3 to flush it.
        getHandler().sendEmptyMessage(2);
    }

    @Override
    protected void onDestroy() {
        // The engine is disposed and message 3 sent before the activity is torn down.
        dispose();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low memory ends the activity through exitOutOfMemory.
        exitOutOfMemory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is also passed to super, so the activity's default key handling still runs.
        if (engine != null) engine.keyPressed(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (engine != null) engine.keyReleased(keyCode);
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The engine, made on the display's first frame; null before.
     */
    public GameEngine getEngine() {
        return engine;
    }

    public void setCurrentDisplay(View display) {
        setContentView(display);
    }

    /**
     * Runs the callback after the engine was initialised, at once when it already was.
     */
    public void runWhenReady(SimpleCallback callback) {
        // When the engine already exists, the callback runs on the caller's thread. Otherwise only
        // the most recent callback is kept, and create runs it on the display's rendering thread.
        if (engine != null) callback.onDone();
        else readyCallback = callback;
    }

    public ExitListener getExitListener() {
        // Null while no exit callback is set; otherwise a new listener that forwards to the exit
        // callback as it is at call time.
        if (exitCallback == null) return null;
        return new ExitListener() {

            @Override
            public void onExit(Object arg) {
                exitCallback.onResult(0);
            }
        };
    }

    /**
     * Exits for good, after the confirmation.
     */
    public void exit() {
        finish();
    }

    public void exitOutOfMemory() {
        finish();
    }

    public void dispose() {
        // Message 3 is sent even if the engine was never created.
        if (engine != null) engine.dispose();
        getHandler().sendEmptyMessage(3);
    }

    public Object handleCall(Object event, Object params) {
        // Reached through getThirdpartyData; returns null unless a subclass overrides it.
        return null;
    }

    public void openUrl(String url) {
        // Hands the url to whichever activity can view it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Receives the names ad:ready and ad:watch, and any target that invokeThirdpartyInterface
     * passes on. A reply that is not Boolean.TRUE counts as false for the ad checks.
     */
    public abstract Object callPlugin(Object name, Object... args);

    public abstract void sendAdEvent(String event);

    public abstract void shareWithMessage(String message);

    public abstract void requestPrompt(String message, String title, ResultCallback callback);

    public abstract void purchase(String id, String name, String purchaseName, Request request, int count, Object extra, boolean paused);

    public abstract boolean isBillingReady();

    /**
     * A Request that charge or the ad call built comes back through these methods.
     */
    public abstract boolean handlePayment(String paymentUid, int status, Object payment, Request request);

    public abstract boolean handlePayment(String paymentUid, int status, Object payment, Request request, Object... params);

    public abstract boolean canExit();

    /**
     * Receives message 2 from onCreate and message 3 from dispose.
     */
    public abstract Handler getHandler();

    /**
     * Whether sound starts enabled.
     */
    public abstract boolean isEnabled();

    public abstract Object dispatchEvent(Object event, Object params);

    public abstract void logEvent(String event, Object... args);

    ///////////// Application: the platform seen by the engine //////////////////////

    @Override
    public int getScreenWidth() {
        // Device pixels, not the virtual 800 by 480 size.
        return display.getWidth();
    }

    @Override
    public int getScreenHeight() {
        return display.getHeight();
    }

    @Override
    public int getFps() {
        return fps;
    }

    @Override
    public void quit() {
        finish();
    }

    @Override
    public void notifyDestroyed() {
        finish();
    }

    @Override
    public void showAds(String url) {
        // The url is passed to sendAdEvent unchanged.
        sendAdEvent(url);
    }

    @Override
    public void shareImage(String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUrl));
        // The chooser uses the activity's title, and the image travels as EXTRA_STREAM parsed from
        // the given string.
        startActivity(Intent.createChooser(intent, getTitle()));
    }

    /**
     * No push service runs in this app.
     */
    @Override
    public boolean push() {
        return false;
    }

    @Override
    public boolean isSoundEnabledOnEntry() {
        // Delegates to the abstract isEnabled.
        return isEnabled();
    }

    @Override
    public void setSensorListener(final int sensorType, final SensorHandler handler) {
        SensorManager manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Registers a new listener on each call, at game rate, for the default sensor of that
        // type. The handler receives the type it was registered with and the raw values array.
        manager.registerListener(new SensorEventListener() {

            @Override
            public void onSensorChanged(SensorEvent event) {
                handler.onSensorChanged(sensorType, event.values);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        }, manager.getDefaultSensor(sensorType), SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * While set, exit goes to this callback in place of the exit confirmation.
     */
    @Override
    public void setExitCallback(ResultCallback callback) {
        // Null clears it; getExitListener then returns null.
        exitCallback = callback;
    }

    @Override
    public ResultCallback getExitCallback() {
        return exitCallback;
    }

    /**
     * The callback hears the billing controller's answer through handlePayment.
     */
    @Override
    public void charge(String number, String price, String reason, ChargeCallback callback, int feeId, Object extraData, boolean supportRepeat) {
        // number, price and reason become purchase's id, name and purchaseName. feeId is passed
        // both inside the Request and as the count, and supportRepeat arrives as paused.
        purchase(number, price, reason, new Request(callback, feeId, extraData), feeId, extraData, supportRepeat);
    }

    @Override
    public boolean isIncentivizedAdReady() {
        // Boolean.TRUE.equals turns a null or non-Boolean plugin reply into false.
        return Boolean.TRUE.equals(callPlugin("ad:ready"));
    }

    @Override
    public boolean watchIncentivizedAd(String adId, int feeId, Object extraData, ChargeCallback callback) {
        // Same path without extra data, passing null.
        return watchIncentivizedAdWithData(adId, feeId, extraData, callback, null);
    }

    /**
     * The ad plugin answers the callback through handlePayment.
     */
    @Override
    public boolean watchIncentivizedAdWithData(String adId, int feeId, Object extraData, ChargeCallback callback, Object[] data) {
        // The plugin receives the ad id, a Request carrying the callback, fee and extra data, and
        // the data array.
        return Boolean.TRUE.equals(callPlugin("ad:watch", adId, new Request(callback, feeId, extraData), data));
    }

    @Override
    public void showInputDialog(String defaultText, String buttonText, final ButtonCallback callback) {
        final EditText input = new EditText(this);
        input.setText(defaultText);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(input);
        // Not cancelable, so only the button closes the dialog and calls back.
        builder.setCancelable(false);
        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The text is read at click time, so it includes the user's edits.
                callback.onClick(input.getText().toString());
            }
        });
        builder.show();
    }

    @Override
    public void showMessageBox(String buttonText, String content, final ResultCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(content);
        builder.setCancelable(false);
        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null callback just closes the box.
                if (callback != null) callback.onResult(0);
            }
        });
        builder.show();
    }

    @Override
    public void reportData(String type, Object[] data) {
        // The event type and data are forwarded unchanged to logEvent.
        logEvent(type, data);
    }

    @Override
    public Object getCustomProperties(Object expression, Object properties) {
        // The expression and properties are passed straight to dispatchEvent.
        return dispatchEvent(expression, properties);
    }

    @Override
    public Object getThirdpartyData(Object targetClassName, Object dataKey) {
        // targetClassName and dataKey become handleCall's event and params.
        return handleCall(targetClassName, dataKey);
    }

    @Override
    public Object invokeThirdpartyInterface(Object targetClassName, Object[] params) {
        // The params array is passed to callPlugin as its varargs array.
        return callPlugin(targetClassName, params);
    }

    @Override
    public SystemInfo getSystemInfo() {
        // A new SystemInfo filled from Build on every call.
        SystemInfo info = new SystemInfo();
        info.model = Build.MODEL;
        info.manufacturer = Build.MANUFACTURER;
        info.osVersion = Build.VERSION.RELEASE;
        info.sdkVersion = Build.VERSION.SDK_INT;
        return info;
    }

    @Override
    public Object getPlatform() {
        return "android";
    }

    @Override
    public String getLanguage() {
        // Read from the default locale at call time, so a locale change shows up on the next call.
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public boolean isNetworkAvailable() {
        // True when the system reports any active network; this says nothing about whether that
        // network can reach a given server.
        return ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetwork() != null;
    }
}
