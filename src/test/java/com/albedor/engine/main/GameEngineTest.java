package com.albedor.engine.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.albedor.engine.addin.data.GlobalVariables;
import com.albedor.engine.addin.scene.Scene;
import com.albedor.engine.addin.text.TextAddin;
import com.albedor.engine.addin.timer.TimerAddin;
import com.albedor.engine.addin.ui.Dialog;
import com.albedor.engine.debug.DebugConfig;
import com.albedor.engine.input.KeyInput;
import com.albedor.engine.load.LoadListener;
import com.albedor.engine.screen.ShoppingScreen;
import com.albedor.platform.app.Application;
import com.albedor.ui.event.Control;
import com.badlogic.gdx.backends.android.AndroidGdxView;
import com.melleZa.blackSMA.canvas.Font;
import com.melleZa.blackSMA.canvas.Graphics;
import com.melleZa.blackSMA.canvas.ResourceLoader;
import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.battle.actor.AllyActor;
import com.melleZa.brandSMA.tilemap.TileMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameEngineTest {
    private final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> draws = new ArrayList<String>();
    private final Graphics g = (Graphics) recorder(Graphics.class, draws);
    private GameEngine engine;

    private Object recorder(Class<?> type, List<String> log) {
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type }, (proxy, m, args) -> {
            log.add(m.getName() + (args == null ? "" : Arrays.toString(args)));
            if (m.getName().equals("runOnUiThread")) {
                new Handler(Looper.getMainLooper()).post((Runnable) args[0]);
            }
            return m.getReturnType() == Font.class ? recorder(Font.class, log)
                    : m.getReturnType() == int.class ? 0 : m.getReturnType() == boolean.class ? false : null;
        });
    }

    private GameEngine start() throws Exception {
        GameEngine started = new GameEngine();
        started.setApplication((Application) recorder(Application.class, heard));
        started.init(1600, 960, 800, 480);
        Field loader = GameEngine.class.getDeclaredField("loader");
        loader.setAccessible(true);
        loader.set(started, new LoadListener() {
            @Override
            public void onLoadFinished(int stage, Actor mainActor) {
                heard.add("finished " + stage + " " + (mainActor instanceof AllyActor));
            }

            @Override
            public void onLoadFailed() {
                heard.add("failed");
            }
        });
        return started;
    }

    /** Runs the main looper until the entry was heard, then forgets it. */
    private void await(String entry) throws Exception {
        for (int i = 0; i < 500 && !heard.remove(entry); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Before
    public void setUp() throws Exception {
        ResourceLoader.init(RuntimeEnvironment.getApplication());
        AndroidGdxView.setModules(RuntimeEnvironment.getApplication(), 1600, 960);
        engine = start();
    }

    private void newGame(int entryPoint) throws Exception {
        engine.newGameLoad(entryPoint, 0);
        await("finished 0 true");
        assertTrue(engine.isAtStartScene());
    }

    private int[] superSystemVariables(GameEngine of) {
        return ((GlobalVariables) of.getGameDataAddin().getGlobalNodes()[2]).getValues();
    }

    @Test
    public void initBuildsAddinsAndScreensAndLoadsTheSuperSystemRecordById() throws Exception {
        assertTrue(engine.getAddin(0) instanceof TextAddin && engine.getAddin(15) instanceof TimerAddin);
        assertEquals("New game", engine.getText(1));
        assertEquals("OK", engine.translateText("ok"));
        assertTrue(engine.getScene(11) instanceof ShoppingScreen);

        superSystemVariables(engine)[0] = 42;
        engine.saveSuperSystemVariates();
        GameEngine next = start();
        assertEquals(42, superSystemVariables(next)[0]);
        next.setSuperSystemVariatesRecordID((short) 7);
        assertEquals(0, superSystemVariables(next)[0]);
        next.setSuperSystemVariatesRecordID((short) 0);
        assertEquals(42, superSystemVariables(next)[0]);
    }

    @Test
    public void newGameLoadsTheShippedSceneAndTheCameraFollowsTheMainActor() throws Exception {
        engine.newGameLoad(0);
        assertFalse(heard.contains("finished 0 true"));
        await("finished 0 true");
        assertEquals(2, engine.getSceneAddin().getScene().getActors().size());
        assertSame(Scene.getMainActor(), engine.getActor(0));
        assertEquals(1, engine.getActorCount(1));
        assertEquals(64, Scene.getMainActor().getX());
        assertEquals(0, TileMap.getScrollX());

        newGame(1);
        assertEquals(96, TileMap.getScrollX());
        assertEquals(64, TileMap.getScrollY());

        engine.newGameLoad(0, 99);
        await("failed");
        assertTrue(heard.contains("quit"));
    }

    @Test
    public void saveThenContinueRestoresTheSceneAndMainActorAndArchivesFollowTheirFiles() throws Exception {
        newGame(0);
        Scene.getMainActor().customData[0] = 7;
        engine.saveGameArchive(3);
        assertTrue(engine.gameArchiveExist(3) && ResourceLoader.getFile("record/3").exists());
        assertFalse(engine.gameArchiveExist(4));

        newGame(1);
        assertEquals(0, Scene.getMainActor().customData[0]);
        engine.continueGameLoad(3);
        await("finished 1 true");
        assertEquals(7, Scene.getMainActor().customData[0]);
        assertEquals(64, Scene.getMainActor().getX());
        assertEquals(0, engine.getSceneAddin().getCurSceneId());

        assertTrue(engine.deleteGameArchive(3));
        assertFalse(engine.gameArchiveExist(3));
        assertFalse(engine.deleteGameArchive(3));
        engine.continueGameLoad(3);
        await("failed");
    }

    @Test
    public void switchGameAndSwitchSceneAfterItsWarningLoad() throws Exception {
        newGame(0);
        engine.showGameEngineForm();
        engine.switchGameLoad(0, (short) 1, (short) 0, (byte) 2);
        await("finished 2 true");
        assertEquals(2, Scene.getMainActor().loadType);

        engine.switchSceneLoad(0, (short) 1, (short) 0, (byte) 2, 0);
        engine.paintFrame(g);
        assertTrue(draws.contains("drawText[Another scene is loading: tap to go on., 400, 240, 3]"));
        assertFalse(draws.stream().anyMatch(d -> d.startsWith("drawRegion")));
        engine.sendMouseRelease(10, 10, 0);
        await("finished 2 true");
    }

    @Test
    public void framesUpdateAndPaintTheCurrentScreenWithEffectsTimersAndPace() throws Exception {
        newGame(0);
        engine.showGameEngineForm();
        FrameClock clock = FrameClock.getInstance();
        int frame = clock.frameSequence;
        engine.paintFrame(g);
        assertEquals(frame + 1, clock.frameSequence);
        assertTrue(draws.stream().anyMatch(d -> d.startsWith("drawRegion")));
        engine.gamePause();
        draws.clear();
        engine.paintFrame(g);
        assertEquals(frame + 1, clock.frameSequence);
        assertTrue(draws.stream().anyMatch(d -> d.startsWith("drawRegion")));
        engine.gameResume();

        engine.getScene(0).setScene(new Scene(null, new ArrayList<Actor>(), null) {
            @Override
            public void update() {
                engine.switchScene(2);
            }
        });
        engine.paintFrame(g);
        assertEquals(frame + 2, clock.frameSequence);
        assertFalse(engine.isAtStartScene());

        engine.getEffectAddin().start(0x80FFFFFF, 1);
        engine.getTimerAddin().schedule(2, () -> heard.add("timer"));
        DebugConfig.showFps = true;
        draws.clear();
        engine.paintFrame(g);
        DebugConfig.showFps = false;
        String painted = draws.toString();
        assertTrue(painted, painted.contains("pushState, setColor[-2130706433], drawTextureRect[0, 0, 800, 480], popState"));
        assertTrue(draws.contains("drawText[fps=0, 400, 0, 17]") && !heard.contains("timer"));
        draws.clear();
        engine.setFps(10);
        long time = System.currentTimeMillis();
        engine.paintFrame(g);
        engine.paintFrame(g);
        assertTrue(System.currentTimeMillis() - time >= 100);
        assertFalse(draws.contains("pushState"));
        assertTrue(heard.contains("timer"));
    }

    @Test
    public void touchesAndKeysReachTheUiScaledToTheVirtualSize() throws Exception {
        Dialog form = new Dialog(0, 0, 800, 480);
        Control control = new Control(0, 0, 100, 100);
        form.add(control);
        engine.setGameForm(form, true);
        engine.setGameMouseEventControl(control);
        form.showDialog();
        engine.sendMousePress(400, 300, 0);
        assertEquals(200, engine.getMouseState().getX());
        assertEquals(150, engine.getMouseState().getY());
        engine.sendMouseMove(100, 60, 1);
        assertEquals(50, engine.getMouseState().getX());
        assertEquals(1, engine.getMouseState().getMouseType());

        engine.keyPressed(19);
        engine.paintFrame(g);
        assertTrue(KeyInput.isPressed(19) && KeyInput.isHeld(19));
        engine.paintFrame(g);
        engine.keyReleased(19);
        assertFalse(KeyInput.isPressed(19) || KeyInput.isHeld(19));

        engine.setAngleRadians(Math.PI);
        assertEquals(180, engine.getAngleDegrees());
        form.hide();
        assertEquals(-1, engine.getAngleDegrees());
    }

    @Test
    public void theRuntimeCounterIsWrittenAndReadBack() throws Exception {
        engine.paintFrame(g);
        engine.paintFrame(g);
        engine.dispose();
        engine = start();
        assertEquals(2, engine.getRuntime());
        engine.paintFrame(g);
        engine.saveRuntime();
        assertEquals(3, start().getRuntime());
    }
}
