package com.melleZa.brandSMA.tilemap;

import com.game.core.tile.TileSprite;

import java.io.DataInputStream;

/**
 * An animated tile of a map: one of the map's sprites and its frames, each with the ticks it is
 * shown.
 */
public class TileAnimation {
    private TileSprite[] sprites;
    private TileSprite sprite;
    private short[] frames;
    private short[] durations;

    public TileAnimation(TileSprite[] sprites) {
        this.sprites = sprites;
    }

    /**
     * Stream order is the sprite index, the frame count, then each frame index and its duration.
     */
    public void read(DataInputStream in) throws Exception {
        // The index is a signed short; one outside the map's sprite array throws
        // ArrayIndexOutOfBoundsException.
        this.sprite = this.sprites[in.readShort()];
        // A negative count makes the array allocation throw; zero gives an animation with no
        // frames.
        int count = in.readShort();
        this.frames = new short[count];
        this.durations = new short[count];
        for (int i = 0; i < count; i++) {
            // Frame and duration alternate for each entry, so they must be read in this order.
            this.frames[i] = in.readShort();
            this.durations[i] = in.readShort();
        }
    }

    /**
     * The sprites belong to the map and are not disposed here.
     */
    public void dispose() {
        this.sprites = null;
        this.sprite = null;
        this.frames = null;
        this.durations = null;
    }
}
