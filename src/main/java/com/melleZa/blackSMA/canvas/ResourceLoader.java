package com.melleZa.blackSMA.canvas;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the game's data from the app's assets and keeps its saved files in the app's own files
 * folder. A bank's files sit beside its data file "<data>": "<data>_<index>" for an animation,
 * "<data>_<name>" for a sound, and a clip's loader gets "_<index in 3 digits>" to put after it.
 */
public class ResourceLoader {
    /**
     * Null until init runs, and every method here reads it, so init must come first.
     */
    private static Context context;

    /**
     * Called by the game's activity before anything is loaded.
     */
    public static void init(Context appContext) {
        context = appContext;
    }

    public static InputStream openStream(String path) throws IOException {
        // Opens a file from the app's assets, read-only; the caller closes the stream.
        return context.getAssets().open(path);
    }

    public static StringBuilder appendIndex(StringBuilder sb, int index) {
        return sb.append('_').append(index);
    }

    public static StringBuilder appendPaddedIndex(StringBuilder sb, int index) {
        // Pads to at least three digits: 7 gives "_007", 42 gives "_042", 123 gives "_123" and
        // 1000 gives "_1000".
        sb.append('_');
        if (index < 100) {
            sb.append('0');
        }
        if (index < 10) {
            sb.append('0');
        }
        return sb.append(index);
    }

    public static StringBuilder appendName(StringBuilder sb, String name) {
        return sb.append('_').append(name);
    }

    public static File getFile(String name) {
        return new File(context.getFilesDir(), name);
    }

    public static void deleteFile(String name) {
        // The result of delete is ignored, so a file that is missing is not an error.
        getFile(name).delete();
    }
}
