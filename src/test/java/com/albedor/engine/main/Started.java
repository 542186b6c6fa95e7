package com.albedor.engine.main;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.albedor.engine.addin.ui.tips.TimedBubbleRichTextLabel;
import com.albedor.ui.event.Control;
import com.badlogic.gdx.Gdx;
import com.melleZa.CFSMA.consumerismSMA.MainActivity;
import com.melleZa.blackSMA.canvas.Graphics;
import com.melleZa.blackSMA.canvas.ResourceLoader;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileWriter;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The app started as Android starts it: its engine, its frames, and what its scripts heard. */
public class Started {
    /**
     * Scripts run through script() bind this list by this class's full name and the field's name,
     * so renaming either breaks them.
     */
    public static final List<Object> heard = Collections.synchronizedList(new ArrayList<>());
    /** The sound players the app made. */
    public static final List<MediaPlayer> sounds = Collections.synchronizedList(new ArrayList<>());
    public static ActivityController<MainActivity> app;
    public static MainActivity activity;
    public static GameEngine engine;

    /** Starts the app and runs frames until hs_main's new game greets the player. */
    public static GameEngine start() {
        // These fields are static and outlive each start, so they are emptied before a new app
        // fills them.
        heard.clear();
        sounds.clear();
        // The host's part: Robolectric's media player is told each sound's length (1 s).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Every MediaPlayer Robolectric creates from here on is kept in order of creation.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
        TimedBubbleRichTextLabel.getInstance().clear();
        app = Robolectric.buildActivity(MainActivity.class).setup();
        activity = app.get();
        frame();
        engine = activity.getEngine();
        await(() -> shows("Welcome!"));
        return engine;
    }

    public static void frame() {
        // One frame is 16 ms of main-looper time, about 60 frames a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    public static void await(BooleanSupplier condition) {
        // Gives up after 300 frames (4.8 s of looper time) without failing, so callers must check
        // the condition themselves afterwards.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            frame();
        }
    }

    /** Whether the last frame drew the text. */
    public static boolean shows(String text) {
        return Gdx.drawn.stream().anyMatch(d -> d.contains(text));
    }

    /** A press and release at (x, y) of the game's 800x480 view. */
    public static void tap(int x, int y) {
        // Multiplies before dividing so integer truncation comes last. For example, on a 1600x960
        // device, (400, 240) becomes (800, 480).
        x = x * engine.getDeviceWidth() / 800;
        y = y * engine.getDeviceHeight() / 480;
        engine.sendMousePress(x, y, 0);
        engine.sendMouseRelease(x, y, 0);
    }

    public static String painted(Control control) {
        List<String> log = new ArrayList<>();
        // Records each Graphics call as its name followed by its arguments; a call with no
        // arguments shows as "null". Every call returns null.
        control.paint((Graphics) Proxy.newProxyInstance(Started.class.getClassLoader(), new Class<?>[] {Graphics.class},
                (proxy, m, args) -> log.add(m.getName() + Arrays.toString(args)) ? null : null));
        return log.toString();
    }

    /** Runs the script with the engine; its "heard" is this class's. */
    public static void script(String js) throws Exception {
        ResourceLoader.getFile("js").mkdirs();
        try (FileWriter out = new FileWriter(ResourceLoader.getFile("js/test.js"))) {
            // The first line binds the script's heard to this class's list, so the script's own
            // code starts on its second line.
            out.write("var heard = Packages.com.albedor.engine.main.Started.heard;\n" + js);
        }
        engine.getJsAddin().reload();
        engine.getJsAddin().runScript("test", engine);
    }
}
