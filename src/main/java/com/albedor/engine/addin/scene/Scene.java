package com.albedor.engine.addin.scene;

import com.albedor.engine.main.FrameClock;
import com.melleZa.blackSMA.canvas.Graphics;
import com.melleZa.brandSMA.actor.Actor;

import java.util.List;

/**
 * A loaded scene: its actors, entry points and camera. The main actor is shared by all scenes.
 */
public class Scene {
    private static Actor mainActor;
    static int savedEntryPoint;

    private final List<Actor> actors;
    private final int[][] entryPoints;
    private final Camera camera = new Camera();

    /**
     * The view onto the scene; it follows the main actor.
     */
    public class Camera {
        private int x, y, width, height;

        public void setViewport(int width, int height, int x, int y) {
            this.width = width;
            this.height = height;
            this.x = x;
            this.y = y;
        }

        public void update() {
        }
    }

    public Scene(List<Actor> actors, int[][] entryPoints) {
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
        actors.remove(actor);
        actors.add(0, actor);
    }

    public void setEntryPoint(int index) {
        savedEntryPoint = index;
    }

    /**
     * Places the main actor at the entry point.
     */
    public void start() {
        mainActor.screenX = (short) entryPoints[savedEntryPoint][0];
        mainActor.screenY = (short) entryPoints[savedEntryPoint][1];
    }

    public Camera getCamera() {
        return camera;
    }

    public List<Actor> getActors() {
        return actors;
    }

    public void update() {
        FrameClock.getInstance().tick();
        camera.update();
    }

    public void paint(Graphics g) {
    }

    public void stop() {
    }
}
