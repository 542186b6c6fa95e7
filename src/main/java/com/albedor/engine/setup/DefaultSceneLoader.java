package com.albedor.engine.setup;

import com.albedor.engine.addin.scene.Scene;
import com.albedor.engine.addin.text.TextAddin;
import com.albedor.engine.load.LoadListener;
import com.game.core.manager.animation.BankManager;
import com.game.core.manager.animation.ClipBank;
import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.battle.SpriteController;
import com.melleZa.brandSMA.game.battle.actor.AllyActor;
import com.melleZa.brandSMA.game.battle.actor.EnemyActor;
import com.melleZa.brandSMA.tilemap.TileMap;
import com.melleZa.brandSMA.tilemap.MapLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads scene sceneId from asset scene/sceneId.txt, one item per line:
 * "map path sheetCount", "entry x y" (entry points in order) and
 * "actor kind id dataCount bank animation x y" (kind ally or enemy; its sprite plays the
 * animation of the bank file).
 */
public class DefaultSceneLoader {
    /**
     * Created on first use and kept, so every load shares the one bankManager.
     */
    private static DefaultSceneLoader instance;

    private final BankManager bankManager = new BankManager();

    public static DefaultSceneLoader getInstance() {
        if (instance == null) {
            instance = new DefaultSceneLoader();
        }
        return instance;
    }

    /**
     * Scene sceneId, or null when it cannot be read; progress goes from startProgress up by
     * taskWeight. Banks are shared through cache.
     */
    public Scene load(int sceneId, LoadListener listener, float startProgress, float taskWeight,
            Map<Object, Object> cache) {
        try {
            // Scene 3, for example, is read from "scene/3.txt".
            List<String> lines = TextAddin.readLines("scene/" + sceneId + ".txt");
            TileMap map = null;
            // Frames may step the actors while the load thread puts the main actor first.
            List<Actor> actors = new CopyOnWriteArrayList<Actor>();
            List<int[]> entryPoints = new ArrayList<int[]>();
            // Lines with an unknown first word are skipped, but they still count toward progress.
            for (int i = 0; i < lines.size(); i++) {
                // Fields are split on a single space, so two spaces in a row produce an empty
                // field.
                String[] fields = lines.get(i).split(" ");
                if (fields[0].equals("map")) {
                    // A later map line replaces the map from an earlier one.
                    map = MapLoader.load(fields[1], Integer.parseInt(fields[2]));
                } else if (fields[0].equals("entry")) {
                    entryPoints.add(new int[] { Integer.parseInt(fields[1]), Integer.parseInt(fields[2]) });
                } else if (fields[0].equals("actor")) {
                    // Offset 1 makes fields[1..5] the kind, id, data count, bank and animation; x
                    // and y follow in fields[6] and fields[7].
                    Actor actor = createActor(fields, 1, cache);
                    // Coordinates are parsed as short, so a value outside -32768..32767 throws and
                    // the whole load returns null.
                    actor.setPosition(Short.parseShort(fields[6]), Short.parseShort(fields[7]));
                    actors.add(actor);
                }
                if (listener != null) {
                    listener.onProgress(startProgress + taskWeight * (i + 1) / lines.size());
                }
            }
            // map stays null when the file has no map line.
            return new Scene(map, actors, entryPoints.toArray(new int[0][]));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The actor described by fields[from..from+4]: kind, id, data count, bank, animation.
     */
    public Actor createActor(String[] fields, int from, Map<Object, Object> cache) throws Exception {
        // The caller owns cache, keyed by bank path. Actors naming the same path share one
        // ClipBank.
        String bankPath = fields[from + 3];
        short animation = Short.parseShort(fields[from + 4]);
        ClipBank bank = (ClipBank) cache.get(bankPath);
        if (bank == null) {
            bank = bankManager.createBank(bankPath);
            cache.put(bankPath, bank);
        }
        // Every animation of the bank, with its sounds, so that a frame event can move the sprite to any.
        short[] all = new short[bank.getAnimations().length];
        for (short i = 0; i < all.length; i++) {
            all[i] = i;
        }
        // This runs for every actor, including when the bank came from the cache.
        bank.loadAnimationIndices(bankPath, true, true, all);
        SpriteController sprite = new SpriteController(bank);
        sprite.setState(animation, 0, 0, 0);
        short id = Short.parseShort(fields[from + 1]);
        int dataCount = Integer.parseInt(fields[from + 2]);
        // Any kind other than "ally" produces an EnemyActor.
        if (fields[from].equals("ally")) {
            return new AllyActor(id, dataCount, sprite);
        }
        return new EnemyActor(id, dataCount, sprite);
    }
}
