package com.melleZa.brandSMA.tilemap;

import com.game.core.tile.TileSprite;
import com.melleZa.blackSMA.canvas.ResourceLoader;

/**
 * Creates maps for the game's code, as TileMap's constructor and load are protected.
 */
public final class MapLoader {
    /**
     * Loads the map file at path over spriteCount tile sheets, each the clip file named by path
     * followed by its padded sprite index.
     */
    public static TileMap load(String path, int spriteCount) throws Exception {
        // A spriteCount of zero gives a map with no sheets; a negative one makes the array
        // allocation throw.
        TileSprite[] sprites = new TileSprite[spriteCount];
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < spriteCount; i++) {
            sprites[i] = TileSprite.load(path, ResourceLoader.appendPaddedIndex(sb, i));
            // Empties the builder so the next sprite's index is not written after this one's.
            sb.delete(0, sb.length());
        }
        return new TileMap(sprites).load(path);
    }
}
