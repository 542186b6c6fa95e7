package com.melleZa.brandSMA.tilemap;

import java.io.DataInputStream;

/**
 * A layer of a map: the map's animations placed at pixel positions.
 */
public class TileLayer {
    private TileAnimation[] animations;
    private TileAnimation[] placed;
    private short[] positions;

    public TileLayer(TileAnimation[] animations) {
        this.animations = animations;
    }

    /**
     * Stream order is the entry count, then each entry's animation index, x and y.
     */
    public void read(DataInputStream in) throws Exception {
        // A negative count makes the array allocation throw; zero gives an empty layer.
        int count = in.readShort();
        this.placed = new TileAnimation[count];
        // Two slots per entry, x then y: entry 2's x is at index 4 and its y at 5.
        this.positions = new short[count * 2];
        for (int i = 0; i < count; i++) {
            // Entries share the map's animation objects, so several placements can refer to one
            // animation.
            this.placed[i] = this.animations[in.readShort()];
            this.positions[i * 2] = in.readShort();
            this.positions[i * 2 + 1] = in.readShort();
        }
    }

    /**
     * The animations belong to the map, which disposes them after its layers.
     */
    public void dispose() {
        this.animations = null;
        this.placed = null;
        this.positions = null;
    }
}
