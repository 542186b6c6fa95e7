package com.albedor.engine.addin.js;

import com.albedor.engine.addin.Addin;
import com.albedor.engine.main.GameEngine;
import com.melleZa.blackSMA.canvas.ResourceLoader;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ImporterTopLevel;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptableObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Add-in slot 10: the JavaScript runtime of the game's scripts. Script name is js/name.js of the
 * app's storage (where resource updates unpack) or else of the assets, run (interpreted, as on
 * Android) in one global scope where the engine is "engine"; callbacks call its functions by
 * name.
 */
public class JsAddin extends Addin {
    private final Map<String, Script> scripts = new HashMap<String, Script>();
    private ImporterTopLevel scope;
    private boolean running;

    private static Context enter() {
        Context cx = Context.enter();
        // Level -1 interprets instead of generating classes, which Android cannot load.
        cx.setOptimizationLevel(-1);
        return cx;
    }

    public synchronized void runScript(String name, Object context) throws Exception {
        Context cx = enter();
        try {
            // The scope outlives each run, so globals of earlier scripts stay visible until reset.
            if (scope == null) {
                scope = new ImporterTopLevel(cx);
            }
            // Rebound on every run, so "engine" names the context passed most recently.
            ScriptableObject.putProperty(scope, "engine", Context.javaToJS(context, scope));
            // Compiled scripts are cached by name; reload forces a fresh read.
            Script script = scripts.get(name);
            if (script == null) {
                String path = "js/" + name + ".js";
                // A file in storage overrides the asset of the same path.
                File updated = ResourceLoader.getFile(path);
                try (Reader in = new InputStreamReader(updated.exists() ? new FileInputStream(updated)
                        : ResourceLoader.openStream(path), StandardCharsets.UTF_8)) {
                    script = cx.compileReader(in, name, 1, null);
                }
                scripts.put(name, script);
            }
            // Set before exec, so callbacks fired while the script runs already reach it.
            running = true;
            script.exec(cx, scope);
        } finally {
            Context.exit();
        }
    }

    /**
     * Calls the script function of that name with the arguments; nothing happens while stopped
     * or when the scripts have no such function.
     */
    public synchronized void call(String function, Object... args) {
        // Looked up on every call, so a function a script defines later is still found.
        Object f = running && function != null ? ScriptableObject.getProperty(scope, function) : null;
        if (!(f instanceof Function)) {
            return;
        }
        Context cx = enter();
        try {
            // Each Java argument is wrapped for the script scope before the call.
            Object[] jsArgs = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                jsArgs[i] = Context.javaToJS(args[i], scope);
            }
            ((Function) f).call(cx, scope, scope, jsArgs);
        } finally {
            Context.exit();
        }
    }

    public GameEngine getEngine() {
        return engine;
    }

    /**
     * Callbacks no longer reach the scripts.
     */
    public synchronized void stop() {
        running = false;
    }

    /**
     * Forgets the scripts' global variables and functions.
     */
    public synchronized void reset() {
        // The next runScript builds a fresh scope; compiled scripts stay cached.
        scope = null;
    }

    /**
     * The next run reads the scripts again, as an update may have left them.
     */
    public synchronized void reload() {
        // Clears compiled scripts only; the scope and its globals remain.
        scripts.clear();
    }
}
