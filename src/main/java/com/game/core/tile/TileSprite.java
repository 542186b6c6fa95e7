package com.game.core.tile;

import com.melleZa.blackSMA.canvas.Graphics;
import com.melleZa.blackSMA.canvas.ResourceLoader;
import com.melleZa.blackSMA.canvas.TextureTileSet;

import java.io.DataInputStream;

/**
 * A tile sheet and the regions of its frames. The clip file holds the sheet image's asset path,
 * the frame count, then each frame's x, y, width and height as shorts.
 */
public class TileSprite {
    private TextureTileSet sheet;
    private short[] regions;

    /**
     * Loads the clip file named by dataPath followed by the builder's text (a padded clip index).
     */
    public static TileSprite load(String dataPath, StringBuilder sb) throws Exception {
        DataInputStream in = new DataInputStream(ResourceLoader.openStream(dataPath + sb));
        TileSprite sprite = new TileSprite();
        sprite.sheet = new TextureTileSet(in.readUTF());
        // Each frame takes four shorts (x, y, width, height), so 3 frames give 12 entries.
        sprite.regions = new short[in.readShort() * 4];
        for (int i = 0; i < sprite.regions.length; i++) {
            sprite.regions[i] = in.readShort();
        }
        in.close();
        return sprite;
    }

    /**
     * Draws one frame's region at (x, y) placed by the anchor bits (1 horizontal centre, 8 right,
     * 2 vertical centre, 32 bottom) of its scaled size; transform is the rotation code 0..7.
     */
    public void drawFrame(Graphics g, short frame, int x, int y, int anchor, short transform, float scaleX, float scaleY, float angle, float originX, float originY, byte alpha) {
        // Shifting left by 2 multiplies by 4, giving the start of the frame's four shorts; frame 3
        // starts at entry 12.
        int i = frame << 2;
        float width = regions[i + 2] * scaleX;
        float height = regions[i + 3] * scaleY;
        // The right anchor wins over the horizontal centre when both bits are set. Width 40 at x
        // 100 gives left 60 with bit 8, or 80 with bit 1 alone.
        float left = (anchor & 8) != 0 ? x - width : (anchor & 1) != 0 ? x - width / 2 : x;
        // The bottom anchor likewise wins over the vertical centre.
        float top = (anchor & 32) != 0 ? y - height : (anchor & 2) != 0 ? y - height / 2 : y;
        g.drawRegion(sheet, left, top, regions[i], regions[i + 1], regions[i + 2], regions[i + 3], 0, transform, scaleX, scaleY, angle, originX, originY, alpha);
    }

    /**
     * After dispose, regions is null, so any further drawFrame throws.
     */
    public void dispose() {
        sheet.dispose();
        sheet = null;
        regions = null;
    }
}
