package com.albedor.engine.addin.scene;

import com.albedor.engine.addin.Addin;
import com.albedor.engine.addin.text.TextAddin;
import com.albedor.engine.load.LoadListener;
import com.albedor.engine.main.GameEngine;
import com.albedor.engine.setup.DefaultSceneLoader;
import com.melleZa.brandSMA.actor.Actor;

import java.util.HashMap;
import java.util.Map;

/**
 * Add-in slot 6: loads scenes, keeps the current one and the game record. Asset scene/game.txt
 * names the start scene ("start id") and describes the main actor ("main kind id dataCount bank
 * animation", as DefaultSceneLoader reads an actor).
 */
public class SceneAddin extends Addin {
    private DefaultSceneLoader sceneLoader;
    private SceneRecord record;
    private final Map<Object, Object> cache = new HashMap<Object, Object>();
    private int startSceneId;
    private String[] mainActor;
    private int pendingSceneId;
    /**
     * -1 means no scene is loaded. loadScene sets it back to -1 whenever loading returns null.
     */
    private int curSceneId = -1;
    private Scene scene;

    @Override
    public void init() {
        for (String line : TextAddin.readLines("scene/game.txt")) {
            if (line.startsWith("start ")) {
                // substring(6) skips "start " and trim drops trailing blanks, so "start 12" gives
                // 12. A value that is not a number throws NumberFormatException out of init.
                startSceneId = Integer.parseInt(line.substring(6).trim());
            } else if (line.startsWith("main ")) {
                // The whole line is kept, split on single spaces, so element 0 is "main" and
                // createActor gets the fields in file order.
                mainActor = line.split(" ");
            }
        }
    }

    @Override
    public void attach(GameEngine engine) {
        super.attach(engine);
        record = new SceneRecord(engine);
    }

    public void setSceneLoader(DefaultSceneLoader sceneLoader) {
        this.sceneLoader = sceneLoader;
    }

    public SceneRecord getRecord() {
        return record;
    }

    public int getStartSceneId() {
        return startSceneId;
    }

    /**
     * A new game starts with a new main actor.
     */
    public void prepareNewGame() {
        try {
            // On failure the error is only printed and the shared main actor stays as it was.
            Scene.setSharedMainActor(sceneLoader.createActor(mainActor, 1, cache));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPendingSceneId(int sceneId) {
        this.pendingSceneId = sceneId;
    }

    /**
     * Resources shared while one scene loads (banks by name).
     */
    public Map<Object, Object> getCache() {
        return cache;
    }

    /**
     * The scene shown until now stays usable: frames may paint it while this loads.
     */
    public Scene loadScene(int sceneId, LoadListener listener, float startProgress, float taskWeight) {
        scene = sceneLoader.load(sceneId, listener, startProgress, taskWeight, cache);
        curSceneId = scene != null ? sceneId : -1;
        if (scene != null) {
            // Scripts are attached only to a scene that loaded.
            scene.setScripts(engine.getJsAddin());
        }
        return scene;
    }

    public void stop() {
        if (scene != null) {
            scene.stop();
            scene = null;
        }
    }

    public Scene getScene() {
        return scene;
    }

    public int getCurSceneId() {
        return curSceneId;
    }

    /**
     * Actors of the scene of kind type (0 ally, 1 enemy).
     */
    public int getActorCount(int type) {
        int count = 0;
        // Needs a loaded scene; after stop or a failed load, scene is null.
        for (Actor actor : scene.getActors()) {
            if (Actor.getKind(actor) == type) {
                count++;
            }
        }
        return count;
    }

    /**
     * Actor number id of the scene; the main actor is number 0.
     */
    public Actor getActor(int id) {
        return scene.getActors().get(id);
    }

    public Actor getSceneActor(int id) {
        return getActor(id);
    }
}
