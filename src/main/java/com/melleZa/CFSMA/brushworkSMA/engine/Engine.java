package com.melleZa.CFSMA.brushworkSMA.engine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melleZa.CFSMA.consumerismSMA.Entry;

/**
 * Runs command strings for the activity. "browser &lt;url&gt;" opens the url in the system
 * browser. The activity binds itself on start and is flushed when it is disposed.
 */
public class Engine {
    /**
     * The single shared instance, made on the first getInstance call and kept in a static field
     * from then on.
     */
    private static Engine instance;

    private Entry host;

    public static Engine getInstance() {
        if (instance == null) {
            instance = new Engine();
        }
        return instance;
    }

    public void bind(Entry host) {
        this.host = host;
    }

    /**
     * Lets go of the bound activity.
     */
    public void flush() {
        host = null;
    }

    /**
     * Runs the command in the given context.
     */
    public void execute(Context context, String command) {
        // Only the "browser " prefix is handled; any other command does nothing.
        if (command.startsWith("browser ")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(command.substring(8)));
            context.startActivity(intent);
        }
    }
}
