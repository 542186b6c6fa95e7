/*
 * Declares what the engine asks of the host platform: screen size and frame rate, running work on
 * the UI thread, exit and lifecycle, links, ads and sharing, billing through ChargeCallback, input
 * and message dialogs, sensors, data reporting, third-party hooks, and locale and network state.
 * Results come back through the callback types passed in, such as ButtonCallback for entered text
 * and ResultCallback for message boxes and exit.
 */
package com.albedor.platform.app;

import com.albedor.api.charge.ChargeCallback;
import com.albedor.api.common.SystemInfo;
import com.albedor.platform.canvas.ButtonCallback;
import com.albedor.platform.canvas.SensorHandler;
import com.melleZa.core.callback.ResultCallback;

/**
 * The platform host seen by the engine: screen, threads, dialogs, ads, billing, sharing, locale.
 */
public interface Application {
    public int getScreenWidth();

    public int getScreenHeight();

    public void runOnUiThread(Runnable action);

    public int getFps();

    public void showExitDialog();

    public void quit();

    public void notifyDestroyed();

    public void openUrl(String url);

    public void showAds(String url);

    public void share();

    public void shareImage(String imageUrl);

    public boolean push();

    public boolean isSoundEnabledOnEntry();

    /**
     * The handler's onSensorChanged receives the sensor type and its float values.
     */
    public void setSensorListener(int sensorType, SensorHandler handler);

    public void setExitCallback(ResultCallback callback);

    public ResultCallback getExitCallback();

    public void charge(String number, String price, String reason, ChargeCallback callback, int feeId, Object extraData, boolean supportRepeat);

    public boolean isIncentivizedAdReady();

    public boolean watchIncentivizedAd(String adId, int feeId, Object extraData, ChargeCallback callback);

    /**
     * Takes the same arguments as watchIncentivizedAd plus a data array.
     */
    public boolean watchIncentivizedAdWithData(String adId, int feeId, Object extraData, ChargeCallback callback, Object[] data);

    /**
     * The entered text reaches the caller through ButtonCallback.onClick.
     */
    public void showInputDialog(String defaultText, String buttonText, ButtonCallback callback);

    public void showMessageBox(String buttonText, String content, ResultCallback callback);

    public void reportData(String type, Object[] data);

    public Object getCustomProperties(Object expression, Object properties);

    public Object getThirdpartyData(Object targetClassName, Object dataKey);

    public Object invokeThirdpartyInterface(Object targetClassName, Object[] params);

    public SystemInfo getSystemInfo();

    public String getPackageName();

    public Object getPlatform();

    public String getLanguage();

    public String getCountry();

    public boolean isNetworkAvailable();
}
