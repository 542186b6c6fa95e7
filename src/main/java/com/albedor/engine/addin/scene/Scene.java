package com.albedor.engine.addin.scene;

import com.albedor.engine.addin.js.JsAddin;
import com.albedor.engine.input.InputConfig;
import com.albedor.engine.main.FrameClock;
import com.melleZa.blackSMA.canvas.Graphics;
import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.tilemap.TileMap;
import com.melleZa.brandSMA.trigger.TriggerDispatcher;

import java.util.List;

/**
 * A loaded scene: its tile map, actors, entry points and camera. The main actor is shared by all
 * scenes. Started, it takes the triggers of the effects and passes them to its scripts' onTrigger.
 */
public class Scene implements TriggerDispatcher.Receiver {
    /**
     * Static, so it outlives scene changes and every scene reuses the same main actor.
     */
    private static Actor mainActor;
    /**
     * Static, so the entry chosen in one scene places the actor in the next.
     */
    static int savedEntryPoint;

    private final TileMap map;
    private final List<Actor> actors;
    private final int[][] entryPoints;
    private final Camera camera = new Camera();
    private JsAddin scripts;

    /**
     * The view onto the map, at (x, y) on the screen; it scrolls the map after the main actor.
     */
    public class Camera {
        private int x, y;

        public void setViewport(int width, int height, int x, int y) {
            this.x = x;
            this.y = y;
            // The map gets only the size; the screen offset is applied by paint's translate.
            map.setViewport(width, height, 0, 0);
        }

        public void update() {
            // Needs the main actor set first; the map follows its position every frame.
            map.scrollTo(mainActor.getX(), mainActor.getY());
        }
    }

    public Scene(TileMap map, List<Actor> actors, int[][] entryPoints) {
        this.map = map;
        this.actors = actors;
        this.entryPoints = entryPoints;
    }

    public static Actor getMainActor() {
        return mainActor;
    }

    public static void setSharedMainActor(Actor actor) {
        mainActor = actor;
    }

    public static int getSavedEntryPoint() {
        return savedEntryPoint;
    }

    /**
     * Puts the main actor first among the scene's actors.
     */
    public void setMainActor(Actor actor) {
        mainActor = actor;
        // Moves it to index 0, or adds it if absent, so it updates and paints before the others.
        actors.remove(actor);
        actors.add(0, actor);
    }

    public void setEntryPoint(int index) {
        // Static, so the index applies to whichever scene starts next.
        savedEntryPoint = index;
    }

    /**
     * Places the main actor at the entry point.
     */
    public void start() {
        // The index must lie within entryPoints; each entry is {x, y}, narrowed to short.
        mainActor.setPosition((short) entryPoints[savedEntryPoint][0], (short) entryPoints[savedEntryPoint][1]);
        // From here on triggers go to this scene until another scene starts.
        TriggerDispatcher.setReceiver(this);
    }

    public void setScripts(JsAddin scripts) {
        this.scripts = scripts;
    }

    @Override
    public void onTrigger(Actor target, byte kind, short targetIndex, int value, byte layer) {
        // Needs setScripts first; call itself ignores a missing onTrigger.
        scripts.call("onTrigger", target, kind, targetIndex, value, layer);
    }

    public Camera getCamera() {
        return camera;
    }

    public List<Actor> getActors() {
        return actors;
    }

    /**
     * One game frame: the frame clock, the actors, the camera, then the battle popups.
     */
    public void update() {
        FrameClock.getInstance().tick();
        for (Actor actor : actors) {
            actor.update();
        }
        // Runs after the actors, so scrolling uses this frame's positions.
        camera.update();
        // The frame delay is in milliseconds, e.g. 50 passes 0.05 seconds.
        FrameClock.getInstance().getEffectManager().update(InputConfig.getFrameDelay() / 1000f);
    }

    public void paint(Graphics g) {
        // Shifts everything to the viewport's screen position; undone at the end so later painting
        // is unshifted.
        g.translate(camera.x, camera.y);
        map.centerOn(g, TileMap.getScrollX(), TileMap.getScrollY());
        for (Actor actor : actors) {
            actor.paint(g);
        }
        FrameClock.getInstance().getEffectManager().paint(g);
        g.translate(-camera.x, -camera.y);
    }

    public void stop() {
        // Releases only the map; the actors and the shared main actor remain.
        map.dispose();
    }
}
