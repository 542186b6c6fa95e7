/*
 * Saves and restores one game in a record store. save writes the current scene id,
 * Scene.savedEntryPoint, the main actor's customData (its length first) and then every value of
 * every global node, and load reads the same ints in the same order. Both methods use record slot
 * when slot is 0 or more, else recordId, so a save and its load need matching arguments.
 */
package com.albedor.engine.addin.scene;

import com.albedor.engine.addin.data.GlobalNode;
import com.albedor.engine.addin.data.GlobalVariables;
import com.albedor.engine.main.GameEngine;
import com.albedor.platform.canvas.RecordStore;
import com.melleZa.brandSMA.actor.Actor;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A saved game: scene id, entry point, the main actor's data and every global variable, kept as
 * record (slot, or recordId when slot is -1) of the record store named key.
 */
public class SceneRecord {
    private final GameEngine engine;
    /**
     * Set only by a successful read in load, and 0 until then.
     */
    private int sceneId;

    public SceneRecord(GameEngine engine) {
        this.engine = engine;
    }

    public boolean load(short recordId, int slot, String key) {
        RecordStore store = RecordStore.open(key);
        // Example: slot 2 with recordId 5 uses record 2, while slot -1 with recordId 5 uses record
        // 5.
        int id = slot < 0 ? recordId : slot;
        if (!store.exists(id)) {
            return false;
        }
        try (DataInputStream in = store.read(id)) {
            sceneId = in.readInt();
            Scene.savedEntryPoint = in.readInt();
            int count = in.readInt();
            // A count of -1, written when there was no main actor or no data, leaves the current
            // actor's data as it is.
            if (count >= 0) {
                if (Scene.getMainActor() == null) {
                    // A load with no main actor yet creates one first, so the saved data has an
                    // actor to go to.
                    engine.getSceneAddin().prepareNewGame();
                }
                Actor mainActor = Scene.getMainActor();
                mainActor.customData = new int[count];
                for (int i = 0; i < count; i++) {
                    mainActor.customData[i] = in.readInt();
                }
            }
            // Each node must be a GlobalVariables with as many values as when the record was
            // written, or later ints land in the wrong places.
            for (GlobalNode node : engine.getGameDataAddin().getGlobalNodes()) {
                int[] values = ((GlobalVariables) node).getValues();
                for (int i = 0; i < values.length; i++) {
                    values[i] = in.readInt();
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void save(short recordId, int slot, String key) {
        try (DataOutputStream out = RecordStore.open(key).write(slot < 0 ? recordId : slot)) {
            out.writeInt(engine.getSceneAddin().getCurSceneId());
            out.writeInt(Scene.savedEntryPoint);
            Actor mainActor = Scene.getMainActor();
            int[] data = mainActor != null ? mainActor.customData : null;
            out.writeInt(data != null ? data.length : -1);
            for (int i = 0; data != null && i < data.length; i++) {
                out.writeInt(data[i]);
            }
            for (GlobalNode node : engine.getGameDataAddin().getGlobalNodes()) {
                for (int value : ((GlobalVariables) node).getValues()) {
                    out.writeInt(value);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getSceneId() {
        return sceneId;
    }
}
