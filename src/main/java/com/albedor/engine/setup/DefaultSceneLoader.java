package com.albedor.engine.setup;

import com.albedor.engine.addin.scene.Scene;
import com.albedor.engine.load.LoadListener;
import com.melleZa.brandSMA.actor.Actor;

/**
 * Reads scenes and the main actor from assets.
 */
public class DefaultSceneLoader {
    private static DefaultSceneLoader instance;

    public static DefaultSceneLoader getInstance() {
        if (instance == null) {
            instance = new DefaultSceneLoader();
        }
        return instance;
    }

    /**
     * Scene sceneId, or null when it cannot be read; progress goes from startProgress up by
     * taskWeight.
     */
    public Scene load(int sceneId, LoadListener listener, float startProgress, float taskWeight) {
        return null;
    }

    public Actor createMainActor() {
        return null;
    }
}
