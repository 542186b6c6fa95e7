// Stand-in for Play Core: the dialog wrapper activity, here only registering the app's context.
package com.google.android.play.core.common;

import android.app.Activity;
import android.content.Context;

public class PlayCoreDialogWrapperActivity extends Activity {
    static Context context;

    /**
     * Registers the context that the wrapper later works in.
     */
    public static void register(Context context) {
        PlayCoreDialogWrapperActivity.context = context;
    }
}
