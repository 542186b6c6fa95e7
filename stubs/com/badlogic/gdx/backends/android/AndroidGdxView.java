// Stand-in for libGDX's Android backend: the display view that runs an ApplicationListener on the main looper.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

public class AndroidGdxView extends View implements Runnable {
    /** About 60 frames a second. */
    private static final long FRAME_MILLIS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ApplicationListener listener;
    private boolean created;

    public AndroidGdxView(Context context, ApplicationListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Sets Gdx's graphics (of the given size), files (the app's assets) and GL modules. */
    public static void setModules(Context context, int width, int height) {
        Gdx.graphics = new Gdx.GraphicsModule(width, height);
        Gdx.files = new Gdx.FilesModule(context.getAssets());
        Gdx.gl = new Gdx.GL();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.postDelayed(this, FRAME_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    /** Once the view is laid out: the modules and create on the first frame, then render on each. */
    @Override
    public void run() {
        if (getWidth() > 0) {
            if (!created) {
                setModules(getContext(), getWidth(), getHeight());
                listener.create();
                created = true;
            }
            Gdx.drawn.clear();
            listener.render();
        }
        handler.postDelayed(this, FRAME_MILLIS);
    }
}
