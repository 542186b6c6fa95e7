/*
 * Covers the engine's life cycle on an app started through Robolectric: building add-ins and
 * screens, new, continue, switch and scene loads, saving and deleting archives, persistent system
 * variables, the per-frame update and paint with effects, timers and pace, and input scaled to the
 * 800x480 view. setUp installs script handlers so that each completed load adds "stage ActorClass"
 * and each failed load adds "failed" to heard. await then runs frames until that entry appears and
 * removes it, so one test can wait for the same entry several times. Since right after newGameLoad
 * nothing is heard yet, every load is followed by await rather than an immediate check.
 */
package com.albedor.engine.main;

import static com.albedor.engine.main.Started.heard;
import static com.albedor.engine.main.Started.shows;
import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.albedor.engine.addin.data.GlobalVariables;
import com.albedor.engine.addin.scene.Scene;
import com.albedor.engine.addin.text.TextAddin;
import com.albedor.engine.addin.timer.TimerAddin;
import com.albedor.engine.addin.ui.Dialog;
import com.albedor.engine.debug.DebugConfig;
import com.albedor.engine.input.KeyInput;
import com.albedor.engine.screen.ShoppingScreen;
import com.albedor.engine.setup.DefaultSceneLoader;
import com.albedor.ui.event.Control;
import com.badlogic.gdx.Gdx;
import com.melleZa.CFSMA.consumerismSMA.R;
import com.melleZa.blackSMA.canvas.Graphics;
import com.melleZa.blackSMA.canvas.ResourceLoader;
import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.tilemap.TileMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class GameEngineTest {
    /**
     * Replaced in the test that restarts the app, so the asserts after the restart use the new
     * engine.
     */
    private GameEngine engine;

    /** Starts the app; from then on its loads reach hs_main's onGameLoad and are heard as "stage MainActorClass" or "failed". */
    @Before
    public void setUp() throws Exception {
        engine = Started.start();
        Started.script("function loaded(stage, actor) { onGameLoad(stage, actor); heard.add([stage, actor.getClass().getSimpleName()].join(' ')); }\n"
                + "function failed() { heard.add('failed'); }\n"
                + "engine.setJsGameLoadEventHandler('loaded', null, 'failed');");
    }

    /** Runs the app's frames until the entry was heard, then forgets it. */
    private void await(String entry) {
        // Started.await gives up after its frame limit; the assertTrue below then fails with the
        // entry as its message.
        Started.await(() -> heard.contains(entry));
        // remove drops only the first match, so a second identical entry stays for a later await.
        assertTrue(entry, heard.remove(entry));
    }

    private void newGame(int entryPoint) {
        // Stage 0 of the given entry point, whose main actor class must be AllyActor.
        engine.newGameLoad(entryPoint, 0);
        await("0 AllyActor");
        assertTrue(engine.isAtStartScene());
    }

    private int[] superSystemVariables() {
        // Global node 2 holds the super system variables, which are saved apart from game archives
        // and read back at the next start.
        return ((GlobalVariables) engine.getGameDataAddin().getGlobalNodes()[2]).getValues();
    }

    @Test
    public void initBuildsAddinsAndScreensAndLoadsRecordsByIdAtTheNextStart() throws Exception {
        assertTrue(shows("Welcome!") && engine.getAddin(0) instanceof TextAddin && engine.getAddin(15) instanceof TimerAddin);
        assertEquals("New game", engine.getText(1));
        assertEquals("OK", engine.translateText("ok"));
        assertTrue(engine.getScene(11) instanceof ShoppingScreen);

        // Saved before the app is paused, stopped and destroyed, then checked after the next
        // start.
        superSystemVariables()[0] = 42;
        engine.saveSuperSystemVariates();
        Started.app.pause().stop().destroy();
        long runtime = engine.getRuntime();
        engine = Started.start();
        // The runtime read back, plus the frames of this start.
        assertEquals(runtime, engine.getRuntime() - engine.frameCount);
        assertEquals(42, superSystemVariables()[0]);
        // Record 7 has nothing saved, so its values read 0; switching back to record 0 restores
        // 42.
        engine.setSuperSystemVariatesRecordID((short) 7);
        assertEquals(0, superSystemVariables()[0]);
        engine.setSuperSystemVariatesRecordID((short) 0);
        assertEquals(42, superSystemVariables()[0]);
    }

    @Test
    public void newGameLoadsTheShippedSceneOnItsThreadAndAMissingSceneQuits() throws Exception {
        engine.newGameLoad(0);
        // Nothing is heard right after the call; the load completes during the frames that await
        // runs.
        assertTrue(heard.isEmpty());
        await("0 AllyActor");
        // The shipped scene has two actors, actor 0 is the main actor at x 64, and exactly one
        // actor counts for type 1.
        assertEquals(2, engine.getSceneAddin().getScene().getActors().size());
        assertSame(Scene.getMainActor(), engine.getActor(0));
        assertEquals(1, engine.getActorCount(1));
        assertEquals(64, Scene.getMainActor().getX());
        assertEquals(0, TileMap.getScrollX());

        // Entry point 1 starts the view scrolled to (96, 64), where entry point 0 left x at 0.
        newGame(1);
        assertEquals(96, TileMap.getScrollX());
        assertEquals(64, TileMap.getScrollY());

        // Entry point 99 has no scene, so the load fails and the activity finishes.
        engine.newGameLoad(0, 99);
        await("failed");
        assertTrue(Started.activity.isFinishing());
    }

    @Test
    public void saveThenContinueRestoresTheSceneAndMainActorAndArchivesFollowTheirFiles() throws Exception {
        // Marked before saving so the restore can be told from the fresh state that newGame(1)
        // gives.
        Scene.getMainActor().customData[0] = 7;
        engine.saveGameArchive(3);
        // Archive 3 is the file record/3; slot 4 was never saved.
        assertTrue(engine.gameArchiveExist(3) && ResourceLoader.getFile("record/3").exists());
        assertFalse(engine.gameArchiveExist(4));

        newGame(1);
        assertEquals(0, Scene.getMainActor().customData[0]);
        engine.continueGameLoad(3);
        // The restored load reports stage 1, yet the scene id reads 0 and the main actor comes
        // back at x 64 with its saved data.
        await("1 AllyActor");
        assertEquals(7, Scene.getMainActor().customData[0]);
        assertEquals(64, Scene.getMainActor().getX());
        assertEquals(0, engine.getSceneAddin().getCurSceneId());

        assertTrue(engine.deleteGameArchive(3));
        assertFalse(engine.gameArchiveExist(3));
        // A second delete finds no archive and returns false, and continuing from it then fails.
        assertFalse(engine.deleteGameArchive(3));
        engine.continueGameLoad(3);
        await("failed");
    }

    @Test
    public void switchGameAndSwitchSceneAfterItsWarningLoad() throws Exception {
        // The last argument, 2, comes back both as the stage in the heard entry and as the main
        // actor's loadType.
        engine.switchGameLoad(0, (short) 1, (short) 0, (byte) 2);
        await("2 AllyActor");
        assertEquals(2, Scene.getMainActor().loadType);

        // A scene load first paints a warning and waits: the tiles are not drawn until the tap
        // below.
        engine.switchSceneLoad(0, (short) 1, (short) 0, (byte) 2, 0);
        Started.frame();
        assertTrue(shows("Another scene is loading: tap to go on.") && !shows("tiles.png"));
        Started.tap(10, 10);
        await("2 AllyActor");
        // The frame counter must move on once the loaded scene is painted.
        int frame = FrameClock.getInstance().frameSequence;
        Started.frame();
        assertTrue(shows("tiles.png") && shows("hero.png") && frame < FrameClock.getInstance().frameSequence);
    }

    @Test
    public void framesUpdateAndPaintTheCurrentScreenWithEffectsTimersAndPace() throws Exception {
        // An actor on a bank of its own: its frame event moves it to animation 3 (clip 3), its frame sound plays.
        int made = Started.sounds.size();
        engine.getSceneAddin().getScene().getActors().add(DefaultSceneLoader.getInstance().createActor("ally 9 4 bank/hero 0".split(" "), 0, new HashMap<>()));
        for (int i = 0; i < 4; i++) {
            Started.frame();
        }
        // Index made picks the first player created after the actor was added; after four frames
        // the drawn log must hold the expected rectangle and that sound must be playing.
        assertTrue(shows("-8.0,480.0 16.0x16.0 src 48,0") && Started.sounds.get(made).isPlaying());
        FrameClock clock = FrameClock.getInstance();
        int frame = clock.frameSequence;
        Started.frame();
        assertTrue(frame + 1 == clock.frameSequence && shows("hero.png"));
        // While paused a frame still draws the scene, but frameSequence does not move.
        engine.gamePause();
        Started.frame();
        assertTrue(frame + 1 == clock.frameSequence && shows("hero.png"));
        engine.gameResume();

        // A scene whose update switches to screen 2 shows that the update runs inside the frame:
        // one more frame is counted and the start scene is left.
        engine.getScene(0).setScene(new Scene(null, new ArrayList<Actor>(), null) {
            @Override
            public void update() {
                engine.switchScene(2);
            }
        });
        Started.frame();
        assertEquals(frame + 2, clock.frameSequence);
        assertFalse(engine.isAtStartScene());

        // A one-unit effect and a timer of 2 start together; after one frame the timer has not
        // fired, and after two more it has and the effect is no longer drawn.
        engine.getEffectAddin().start(0x80FFFFFF, 1);
        engine.getTimerAddin().schedule(2, () -> heard.add("timer"));
        // showFps is static, so it is turned off right after the one frame that must draw the
        // counter.
        DebugConfig.showFps = true;
        Started.frame();
        DebugConfig.showFps = false;
        // The effect over the whole view; popState then restores the clip.
        assertTrue(Gdx.drawn.toString().contains("0.0,0.0 800.0x480.0 color 1.00,1.00,1.00,0.50, disable 3042, scissor"));
        assertTrue(shows("\"fps=") && !heard.contains("timer"));
        // At 2 frames per second each frame takes about 500 ms, so two frames take about 1000 ms;
        // the check allows 900 for timing slack.
        engine.setFps(2);
        long time = System.currentTimeMillis();
        Started.frame();
        Started.frame();
        assertTrue(System.currentTimeMillis() - time >= 900);
        assertFalse(shows("0.50"));
        assertTrue(heard.contains("timer"));
    }

    @Test
    public void touchesAndKeysReachTheUiScaledToTheVirtualSize() throws Exception {
        // Covers the whole 800x480 view, so any touch lands on the form.
        Dialog form = new Dialog(0, 0, 800, 480);
        // It paints its digit with the grayscale shader that the app loaded at start.
        Control control = new Control(0, 0, 100, 100) {
            @Override
            public void paint(Graphics g) {
                g.setShader(0);
                super.paint(g);
            }
        };
        control.setDigitalText("0", (short) 0);
        form.add(control);
        engine.getGameForm().hide();
        engine.setGameForm(form, true);
        engine.setGameMouseEventControl(control);
        form.showDialog();
        int width = engine.getDeviceWidth();
        int height = engine.getDeviceHeight();
        ((ViewGroup) Started.activity.findViewById(R.id.gameView)).getChildAt(0)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, width / 4, height * 5 / 16, 0));
        assertEquals(200, engine.getMouseState().getX(), 1);
        assertEquals(150, engine.getMouseState().getY(), 1);
        // width/16 scales to 800/16 = 50; the last argument comes back as the mouse type.
        engine.sendMouseMove(width / 16, height / 8, 1);
        assertEquals(50, engine.getMouseState().getX(), 1);
        assertEquals(1, engine.getMouseState().getMouseType());

        Started.activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        Started.frame();
        // After one frame the key counts as both pressed and held, and the grayscale shader set in
        // paint is drawn; releasing clears both states at once.
        assertTrue(KeyInput.isPressed(KeyEvent.KEYCODE_DPAD_UP) && KeyInput.isHeld(KeyEvent.KEYCODE_DPAD_UP) && shows("shader grayscale"));
        Started.frame();
        Started.activity.onKeyUp(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
        assertFalse(KeyInput.isPressed(KeyEvent.KEYCODE_DPAD_UP) || KeyInput.isHeld(KeyEvent.KEYCODE_DPAD_UP));

        // PI radians reads back as 180 degrees while the form is shown; once it is hidden the
        // angle reads -1.
        engine.setAngleRadians(Math.PI);
        assertEquals(180, engine.getAngleDegrees());
        form.hide();
        assertEquals(-1, engine.getAngleDegrees());
    }
}
