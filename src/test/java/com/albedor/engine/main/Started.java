package com.albedor.engine.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.albedor.engine.addin.ui.tips.TimedBubbleRichTextLabel;
import com.albedor.platform.app.Application;
import com.albedor.ui.event.Control;
import com.badlogic.gdx.backends.android.AndroidGdxView;
import com.melleZa.blackSMA.canvas.Font;
import com.melleZa.blackSMA.canvas.Graphics;
import com.melleZa.blackSMA.canvas.ResourceLoader;

import org.robolectric.RuntimeEnvironment;

import java.io.FileWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The engine started as the app starts it, its frames, and what scripts and the platform heard. */
public class Started {
    public static final List<Object> heard = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> draws = new ArrayList<>();
    public static final List<String> platform = Collections.synchronizedList(new ArrayList<>());
    public static GameEngine engine;

    private static Object recorder(Class<?> type, List<String> log) {
        return Proxy.newProxyInstance(Started.class.getClassLoader(), new Class<?>[] { type }, (proxy, m, args) -> {
            log.add(m.getName() + (args == null ? "" : Arrays.deepToString(args)));
            if (m.getName().equals("runOnUiThread")) {
                new Handler(Looper.getMainLooper()).post((Runnable) args[0]);
            }
            return m.getReturnType() == Font.class ? recorder(Font.class, log)
                    : m.getReturnType() == int.class ? 0 : m.getReturnType() == boolean.class ? false : null;
        });
    }

    /** Starts the app and runs frames until hs_main's new game greets the player. */
    public static GameEngine start() {
        heard.clear();
        platform.clear();
        TimedBubbleRichTextLabel.getInstance().clear();
        ResourceLoader.init(RuntimeEnvironment.getApplication());
        AndroidGdxView.setModules(RuntimeEnvironment.getApplication(), 1600, 960);
        engine = new GameEngine();
        engine.setApplication((Application) recorder(Application.class, platform));
        long t = System.currentTimeMillis();
        engine.init(1600, 960, 800, 480);
        System.out.println("init " + (System.currentTimeMillis() - t));
        await(() -> shows("Welcome!"));
        System.out.println("loaded " + (System.currentTimeMillis() - t));
        return engine;
    }

    /** Paints a frame, then runs what the main looper holds. */
    public static void frame() {
        draws.clear();
        engine.paintFrame((Graphics) recorder(Graphics.class, draws));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the control paints. */
    public static String painted(Control control) {
        List<String> log = new ArrayList<>();
        control.paint((Graphics) recorder(Graphics.class, log));
        return log.toString();
    }

    /** Whether the last frame drew the text. */
    public static boolean shows(String text) {
        return draws.stream().anyMatch(d -> d.contains(text));
    }

    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            frame();
        }
    }

    /** Runs the script with the engine; its "heard" is this class's. */
    public static void script(String js) throws Exception {
        ResourceLoader.getFile("js").mkdirs();
        try (FileWriter out = new FileWriter(ResourceLoader.getFile("js/test.js"))) {
            out.write("var heard = Packages.com.albedor.engine.main.Started.heard;\n" + js);
        }
        engine.getResourceAddin().reload();
        engine.getResourceAddin().runScript("test", engine);
    }
}
