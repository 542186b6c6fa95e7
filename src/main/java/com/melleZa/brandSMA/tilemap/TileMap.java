/*
 * Loads a tile map from a binary resource and serves it for drawing, cell queries and camera
 * scrolling. load opens the stream and readMap fills, in a fixed order, the grid size, optional
 * screen viewports, flag halves, tile table, per-cell tile indices, animations, layers,
 * per-viewport extra data and per-cell attributes. setViewport must follow loading because it
 * divides by the tile size; it sizes the visible window, after which scrollTo and clampScroll move
 * the camera and centerOn draws the cells in view. Camera, view and auto-scroll state live in
 * static fields, so every instance shares one camera, while map data belongs to each instance.
 */
package com.melleZa.brandSMA.tilemap;

import android.graphics.Color;

import com.melleZa.blackSMA.canvas.Graphics;
import com.melleZa.blackSMA.canvas.ResourceLoader;
import com.melleZa.blackSMA.canvas.TileSet;
import com.game.core.tile.TileSprite;
import com.albedor.engine.main.FrameClock;
import com.game.base.lifecycle.Disposable;
import com.game.data.geom.shape.Rectangle;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TileMap implements Disposable {
    private static Graphics drawTarget;
    private static TileSet tileSetCache;
    /**
     * Read by scrollTo as 0 up, 1 down, 2 left, 3 right; setViewport stores -1, which matches no
     * case.
     */
    private static byte scrollDirection;
    /**
     * Auto-scroll tuning: scrollAccel is added to scrollStep once every scrollAccelDelay frames,
     * and the view moves scrollStep pixels once every scrollMoveDelay frames.
     */
    private static short scrollAccelDelay;
    private static short scrollAccel;
    private static short scrollMoveDelay;
    private static short scrollStep;
    private static short marginTop;
    private static short marginBottom;
    /**
     * Double accumulators, so that fractional amounts passed to addLeft and addTop add up across
     * calls; their getters truncate to short.
     */
    private static double leftAccum;
    private static double topAccum;
    private TileSprite[] tileSprites;
    private TileLayer[] layers;
    private Rectangle focus;
    private Rectangle boundsRect;
    /**
     * Keyed by cell attribute value; read by findCells.
     */
    private HashMap<Byte, List<Integer>> cellIndexCache;
    private int pixelWidth;
    private int pixelHeight;
    /**
     * Three shorts per tile entry, so a value from tileIndex is multiplied by 3 to find its entry.
     */
    private short[] tileTable;
    private TileAnimation[] animations;
    private short tileWidth;
    private short tileHeight;
    private short mapCols;
    private short mapRows;
    /**
     * One short per cell in row-major order; cell (row, col) is at row * mapCols + col, the same
     * layout as cellAttrs and cellTypes.
     */
    private short[] tileIndex;
    private short[] cellAttrs;
    /**
     * Not read from the file, so it starts all zero; only setCell and clearCell with type 4 change
     * it.
     */
    private short[] cellTypes;
    /**
     * Stays null when the file declares a 1 by 1 screen grid, and extraData then stays null too.
     */
    private Rectangle[] viewports;
    private int formatVersion;
    private short flagsLow;
    private short flagsHigh;
    private short paletteId;
    private short extraFlags;
    private short[][] extraData;
    /**
     * Top-left corner of the view in map pixels, shared by all instances; prevScrollX and
     * prevScrollY hold the values from before the last scrollTo or snapshotScroll.
     */
    private static int scrollX;
    private static int scrollY;
    private static int prevScrollX;
    private static int prevScrollY;
    private static int viewWidth;
    private static int viewHeight;
    /**
     * Extra screen shift that centers the map when it is narrower or shorter than the view; 0
     * otherwise.
     */
    private static int offsetX;
    private static int offsetY;
    private static int halfViewWidth;
    private static int halfViewHeight;
    private static int visibleCols;
    private static int visibleRows;
    /**
     * Cell range set by centerOn and then walked by drawTiles and drawLabels, so drawLabels shows
     * the range from the last centerOn.
     */
    private int startRow;
    private int startCol;
    private int endRow;
    private int endCol;

    protected TileMap(TileSprite[] sprites) {
        this.tileSprites = sprites;
    }

    /**
     * The stream is closed in the finally block, so it is released even when readMap throws on a
     * short or malformed file.
     */
    protected TileMap load(String name) throws Exception {
        InputStream stream = ResourceLoader.openStream(name);
        DataInputStream data = new DataInputStream(stream);
        try {
            readMap(data);
        } finally {
            data.close();
        }
        return this;
    }

    /**
     * Reads with DataInputStream, so every short and int is big-endian; any change to the order of
     * reads here breaks every file already written.
     */
    private TileMap readMap(DataInputStream in) throws Exception {
        this.formatVersion = in.readInt();
        this.tileWidth = in.readShort();
        this.tileHeight = in.readShort();
        this.mapCols = in.readShort();
        this.mapRows = in.readShort();
        short scrW = in.readShort();
        short scrH = in.readShort();
        // The pixel size is needed before the viewports, whose size divides it; e.g. 40 columns of
        // 16-pixel tiles give 640, and scrW 2 gives viewports 320 wide.
        this.pixelWidth = this.mapCols * this.tileWidth;
        this.pixelHeight = this.mapRows * this.tileHeight;
        if (scrW != 1 || scrH != 1) {
            int scrCount = scrW * scrH;
            this.extraData = new short[scrCount][];
            this.viewports = new Rectangle[scrCount];
            int vpWidth = this.pixelWidth / scrW;
            int vpHeight = this.pixelHeight / scrH;

            int idx;
            for(idx = 0; idx < scrCount; ++idx) {
                // Viewports are numbered row by row; with scrW 2, index 3 gives vx 1 and vy 1, so
                // its rectangle starts at (320, vpHeight) in the example above.
                int vx = idx % scrW;
                int vy = idx / scrW;
                this.viewports[idx] = new Rectangle(vx * vpWidth, vy * vpHeight, vpWidth, vpHeight);
            }
        }

        this.flagsLow = in.readShort();
        this.flagsHigh = in.readShort();
        this.paletteId = in.readShort();
        this.extraFlags = in.readShort();
        // tileCount counts shorts, not tile entries; drawTiles reads three shorts per entry.
        int tileCount = in.readInt();
        this.tileTable = new short[tileCount];

        for(int idx = 0; idx < this.tileTable.length; ++idx) {
            this.tileTable[idx] = in.readShort();
        }

        int cellCount = this.mapRows * this.mapCols;
        this.tileIndex = new short[cellCount];
        this.cellAttrs = new short[cellCount];
        this.cellTypes = new short[cellCount];

        // Only the tile indices come here; the cell attributes are read at the very end, after
        // layers and extra data.
        for(int idx = 0; idx < cellCount; ++idx) {
            this.tileIndex[idx] = in.readShort();
        }

        short animCount = in.readShort();
        this.animations = new TileAnimation[animCount];

        int idx;
        for(idx = 0; idx < animCount; ++idx) {
            // Every animation gets the same sprite array that the map was built with.
            this.animations[idx] = new TileAnimation(this.tileSprites);
            this.animations[idx].read(in);
        }

        short layerCount = in.readShort();
        this.layers = new TileLayer[layerCount];

        for(idx = 0; idx < layerCount; ++idx) {
            // Layers receive the animations array, so the animations must be read before the
            // layers.
            TileLayer layer = new TileLayer(this.animations);
            layer.read(in);
            this.layers[idx] = layer;
        }

        int vpCount;
        int extraCount;
        // One length-prefixed list of shorts per viewport; none are read when there are no
        // viewports, so the attribute block then follows the layers directly.
        if (this.extraData != null) {
            for(vpCount = 0; vpCount < this.extraData.length; ++vpCount) {
                extraCount = in.readShort();
                this.extraData[vpCount] = new short[extraCount];

                for(int i = 0; i < extraCount; ++i) {
                    this.extraData[vpCount][i] = in.readShort();
                }
            }
        }

        for(vpCount = 0; vpCount < this.cellAttrs.length; ++vpCount) {
            this.cellAttrs[vpCount] = in.readShort();
        }

        return this;
    }

    /**
     * Masking the low half with 0xFFFF stops a negative short from sign-extending over the high
     * half; e.g. flagsLow -1 and flagsHigh 0 give 0x0000FFFF, so mask 0x10000 returns false.
     */
    public boolean hasFlag(int mask) {
        // the two stored halves form one 32-bit flag mask
        int flags = this.flagsLow & '\uffff' | this.flagsHigh << 16 & -65536;
        return (mask & flags) != 0;
    }

    public short getPaletteId() {
        return this.paletteId;
    }

    public short getExtraFlags() {
        return this.extraFlags;
    }

    /**
     * The margin is four tiles when a tile is under 32 pixels and two tiles otherwise; e.g.
     * 16-pixel tiles and a 320-pixel view pass -64 and a width of 448. It reads viewWidth and
     * viewHeight, so it runs at the end of setViewport.
     */
    private void computeBounds() {
        int sx = this.tileWidth < 32 ? this.tileWidth << 2 : this.tileWidth << 1;
        int sy = this.tileHeight < 32 ? this.tileHeight << 2 : this.tileHeight << 1;
        this.boundsRect = new Rectangle(-sx, -sy, viewWidth + (sx << 1), viewHeight + (sy << 1));
    }

    protected short[] getTileTable() {
        return this.tileTable;
    }

    protected TileAnimation[] getAnimations() {
        return this.animations;
    }

    public TileLayer[] getLayers() {
        return this.layers;
    }

    public Rectangle getFocus() {
        return this.focus;
    }

    public void setFocus(Rectangle focus) {
        this.focus = focus;
    }

    public Rectangle getBounds() {
        return this.boundsRect;
    }

    public Rectangle[] getViewports() {
        return this.viewports;
    }

    public short[][] getExtraData() {
        return this.extraData;
    }

    public void pulse(int x, int y, boolean flag) {
    }

    /**
     * The cache is looked up first; on a miss, every cell attribute is compared with value and the
     * matching row-major indices are returned, or an empty list when none match. Column and row
     * are index % mapCols and index / mapCols.
     */
    public List<Integer> findCells(byte value) {
        if (this.cellIndexCache == null) {
            this.cellIndexCache = new HashMap<>();
        }

        List<Integer> indices = this.cellIndexCache.get(value);
        if (indices == null) {
            indices = new ArrayList<>();

            for(int i = 0; i < this.cellAttrs.length; ++i) {
                if (this.cellAttrs[i] == value) {
                    indices.add(i);
                }
            }
            return indices;
        } else {
            return indices;
        }
    }

    /**
     * Resets all automatic scroll state and sets scrollDirection to -1, so no auto scroll runs
     * until it is configured again. It must be called after load, because it divides by the tile
     * size read from the file. The margins are taken out of the usable height.
     */
    public void setViewport(int width, int height, int topMargin, int bottomMargin) {
        scrollAccel = 0;
        scrollStep = 0;
        scrollMoveDelay = 0;
        scrollAccelDelay = 0;
        scrollDirection = -1;
        marginTop = (short)topMargin;
        marginBottom = (short)bottomMargin;
        viewWidth = width;
        // Example: height 480 with margins 40 and 40 gives a view height of 400, and
        // halfViewHeight 200.
        viewHeight = height - topMargin - bottomMargin;
        halfViewWidth = viewWidth >> 1;
        halfViewHeight = viewHeight >> 1;
        // A view of 320 pixels with 16-pixel tiles gives 20 columns, and one more is added below
        // because a scrolled view shows part of a tile at each edge, so 21; a view of 330 pixels
        // gives 20, plus 1 for the remainder, plus 1, which is 22.
        visibleCols = viewWidth / this.tileWidth;
        visibleRows = viewHeight / this.tileHeight;
        if (viewWidth % this.tileWidth != 0) {
            visibleCols++;
        }

        if (viewHeight % this.tileHeight != 0) {
            visibleRows++;
        }

        visibleCols++;
        visibleRows++;
        this.computeBounds();
    }

    public short getTileWidth() {
        return this.tileWidth;
    }

    public short getTileHeight() {
        return this.tileHeight;
    }

    public short getMapCols() {
        return this.mapCols;
    }

    public short getMapRows() {
        return this.mapRows;
    }

    /**
     * camX and camY are used as the view's top-left map pixel; e.g. camX 100 with 16-pixel tiles
     * gives startCol 6 and endCol 6 + visibleCols. It stores the range for drawLabels, then draws
     * the tiles.
     */
    public void centerOn(Graphics gfx, int camX, int camY) {
        this.startCol = camX / this.tileWidth;
        this.startRow = camY / this.tileHeight;
        this.endCol = this.startCol + visibleCols;
        this.endRow = this.startRow + visibleRows;
        this.drawTiles(gfx, camX, camY);
    }

    /**
     * Draws each visible cell's type value as text at the tile's center, in opaque red.
     */
    public void drawLabels(Graphics gfx, int camX, int camY) {
        // The partial-tile shift moves every cell left by the camera's offset inside its tile;
        // e.g. camX 100 with 16-pixel tiles shifts by -4.
        int shiftX = -(camX % this.tileWidth);
        int shiftY = -(camY % this.tileHeight);
        for(int row = this.startRow; row < this.endRow; ++row) {
            // Rows above the map are skipped, and the loop stops at the first row past its end,
            // because the range can run outside the map near its edges.
            if (row < 0) {
                continue;
            }
            if (row >= this.mapRows) {
                break;
            }

            for(int col = this.startCol; col < this.endCol; ++col) {
                if (col < 0) {
                    continue;
                }
                if (col >= this.mapCols) {
                    break;
                }

                short type = this.cellTypes[row * this.mapCols + col];
                int drawX = (col - this.startCol) * this.tileWidth + shiftX + offsetX;
                int drawY = (row - this.startRow) * this.tileHeight + shiftY + offsetY;
                // Font and color are set for each cell, since the text call may leave the graphics
                // state changed.
                gfx.setFont(gfx.getDefaultFont());
                gfx.setColor(Color.RED);
                gfx.drawText(String.valueOf(type), drawX + (this.tileWidth >> 1), drawY + (this.tileHeight >> 1), 3);
            }
        }
    }

    /**
     * Disposes each non-null layer and animation and empties the cache lists before dropping the
     * references. A second call finds the fields null and skips the loops. Any query or draw
     * afterwards dereferences null arrays.
     */
    @Override
    public void dispose() {
        this.tileTable = null;
        this.cellAttrs = null;
        this.cellTypes = null;
        this.tileIndex = null;
        int i;
        if (this.layers != null) {
            for(i = 0; i < this.layers.length; ++i) {
                if (this.layers[i] != null) {
                    this.layers[i].dispose();
                    this.layers[i] = null;
                }
            }
            this.layers = null;
        }
        if (this.animations != null) {
            for(i = 0; i < this.animations.length; ++i) {
                if (this.animations[i] != null) {
                    this.animations[i].dispose();
                    this.animations[i] = null;
                }
            }
            this.animations = null;
        }
        if (this.extraData != null) {
            for(i = 0; i < this.extraData.length; ++i) {
                this.extraData[i] = null;
            }
            this.extraData = null;
        }
        if (this.viewports != null) {
            for(i = 0; i < this.viewports.length; ++i) {
                this.viewports[i] = null;
            }
            this.viewports = null;
        }
        this.focus = null;
        this.boundsRect = null;
        if (this.cellIndexCache != null) {
            for (Map.Entry<Byte, List<Integer>> entry : this.cellIndexCache.entrySet()) {
                entry.getValue().clear();
            }
            this.cellIndexCache.clear();
            this.cellIndexCache = null;
        }
    }

    /**
     * Static, so it clears the draw target and tile set cache for every instance.
     */
    public static void releaseGraphics() {
        drawTarget = null;
        if (tileSetCache != null) {
            tileSetCache.dispose();
            tileSetCache = null;
        }
    }

    private void drawTiles(Graphics gfx, int camX, int camY) {
        // Drawing is clipped to the view, and the clip is restored at the end so later drawing is
        // not cut off.
        gfx.setClip(0, 0, viewWidth, viewHeight);
        int shiftX = -(camX % this.tileWidth);
        int shiftY = -(camY % this.tileHeight);
        for(int row = this.startRow; row < this.endRow; ++row) {
            if (row < 0) {
                continue;
            }
            if (row >= this.mapRows) {
                break;
            }

            for(int col = this.startCol; col < this.endCol; ++col) {
                if (col < 0) {
                    continue;
                }
                if (col >= this.mapCols) {
                    break;
                }

                // each tile table entry holds sprite index, frame and transform
                int idx = this.tileIndex[row * this.mapCols + col];
                // Example: a cell holding 5 reads its sprite, frame and transform from table
                // positions 15, 16 and 17.
                int base = idx * 3;
                short spriteIdx = this.tileTable[base];
                short frameIdx = this.tileTable[base + 1];
                short transform = this.tileTable[base + 2];
                int drawX = (col - this.startCol) * this.tileWidth + shiftX + offsetX;
                int drawY = (row - this.startRow) * this.tileHeight + shiftY + offsetY;
                // A sprite index of -1 marks a cell with nothing to draw.
                if (spriteIdx != -1) {
                    this.tileSprites[spriteIdx].drawFrame(gfx, frameIdx, drawX, drawY, 0, transform, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F, (byte)-1);
                }
            }
        }

        gfx.restoreClip();
    }

    /**
     * Takes pixel coordinates; a point outside the map is ignored. Type 2 writes the attribute and
     * type 4 writes the cell type, and any other type writes nothing. Example: x 40 and y 20 with
     * 16-pixel tiles and 30 columns give cell (2, 1) at offset 32.
     */
    public void setCell(byte attrType, int x, int y, short value) {
        if (x >= 0 && x < this.pixelWidth) {
            if (y >= 0 && y < this.pixelHeight) {
                int cx = x / this.tileWidth;
                int cy = y / this.tileHeight;
                int offset = cy * this.mapCols + cx;
                switch(attrType) {
                case 2:
                    this.cellAttrs[offset] = value;
                    break;
                case 4:
                    if (offset > -1 && offset < this.cellTypes.length) {
                        this.cellTypes[offset] = value;
                    }
                }

            }
        }
    }

    /**
     * Resets only the cell type to 0, through setCell with type 4; the attribute is left as it is.
     */
    public void clearCell(int x, int y) {
        if (x >= 0 && x < this.pixelWidth) {
            if (y >= 0 && y < this.pixelHeight) {
                this.setCell((byte)4, x, y, (short)0);
            }
        }
    }

    /**
     * Takes pixel coordinates. The lower edge is enforced by comparing the index with the cell
     * count rather than y with pixelHeight. It returns 0 outside the map and for any type other
     * than 2 or 4.
     */
    public short getCell(byte type, int x, int y) {
        int col = x / this.tileWidth;
        int row = y / this.tileHeight;
        int idx = row * this.mapCols + col;
        if (x >= 0 && x < this.pixelWidth && y >= 0 && idx < this.tileIndex.length) {
            switch(type) {
            case 2:
                return this.cellAttrs[idx];
            case 4:
                return idx > -1 && idx < this.cellTypes.length ? this.cellTypes[idx] : 0;
            default:
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Takes a column and a row, not pixels, and returns -1 when the index falls outside the
     * arrays. The column is not checked against mapCols on its own, so x 31 with 30 columns and y
     * 0 reads index 31, the cell at row 1, column 1.
     */
    public short getCellOrDefault(byte type, int x, int y) {
        int idx = y * this.mapCols + x;
        switch(type) {
        case 2:
            return idx > -1 && idx < this.cellAttrs.length ? this.cellAttrs[idx] : -1;
        case 3:
        default:
            return 0;
        case 4:
            return idx > -1 && idx < this.cellTypes.length ? this.cellTypes[idx] : -1;
        }
    }

    /**
     * Returns 2 outside the map or when the attribute is 1 or 127. Otherwise it returns 4 when the
     * cell type is 1, and 1 in all other cases.
     */
    public int cellKind(int x, int y) {
        int col = x / this.tileWidth;
        int row = y / this.tileHeight;
        int idx = row * this.mapCols + col;
        if (x >= 0 && x < this.pixelWidth && y >= 0 && idx < this.tileIndex.length) {
            short attr = this.cellAttrs[idx];
            short type = this.cellTypes[idx];
            if (attr != 1 && attr != 127) {
                return type == 1 ? 4 : 1;
            } else {
                return 2;
            }
        } else {
            return 2;
        }
    }

    /**
     * Outside the map, or on attribute 1 or 127, the point counts as blocked. Otherwise a cell
     * type of 1 blocks only when checkType is set.
     */
    public boolean isBlocked(int x, int y, boolean checkType) {
        int col = x / this.tileWidth;
        int row = y / this.tileHeight;
        int idx = row * this.mapCols + col;
        if (x >= 0 && x < this.pixelWidth && y >= 0 && idx < this.tileIndex.length) {
            short attr = this.cellAttrs[idx];
            short type = this.cellTypes[idx];
            if (attr != 1 && attr != 127) {
                return checkType && type == 1;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Outside the map it returns 0. When the attribute lies in 1..maxId it returns 2 for an even
     * attribute with checkEven set, and 0 otherwise; e.g. maxId 10, attribute 4 and checkEven give
     * 2. Any other attribute gives 0 when checkType is set and the type is 1, and 1 in all other
     * cases.
     */
    public byte probeCell(int x, int y, boolean checkType, byte maxId, boolean checkEven) {
        int col = x / this.tileWidth;
        int row = y / this.tileHeight;
        int idx = row * this.mapCols + col;
        if (x >= 0 && x < this.pixelWidth && y >= 0 && idx < this.tileIndex.length) {
            short attr = this.cellAttrs[idx];
            short type = this.cellTypes[idx];
            if (attr >= 1 && attr <= maxId) {
                return (byte)(checkEven ? (attr % 2 != 0 ? 0 : 2) : 0);
            } else {
                return (byte)(checkType && type == 1 ? 0 : 1);
            }
        } else {
            return 0;
        }
    }

    /**
     * Records the current position as the previous one without moving, so that the next delta read
     * through the getters is zero.
     */
    public void snapshotScroll() {
        prevScrollX = scrollX;
        prevScrollY = scrollY;
    }

    /**
     * True while either value is positive, even when scrollDirection is outside 0..3 and nothing
     * moves.
     */
    public static boolean isScrolling() {
        return scrollStep > 0 || scrollAccel > 0;
    }

    /**
     * While scrollStep or scrollAccel is positive, the map scrolls on its own and the target is
     * ignored. scrollDirection picks the direction: 0 up, 1 down, 2 left, 3 right. Any other value
     * makes no move. prevScrollX and prevScrollY are updated first so callers can read this frame's
     * movement.
     */
    public void scrollTo(int targetX, int targetY) {
        // These focus bounds only decide when automatic scrolling stops; clampScroll works out its
        // own limits.
        int minX = 0;
        int minY = 0;
        int maxX = this.pixelWidth;
        int maxY = this.pixelHeight;
        if (this.focus != null) {
            minX = this.focus.left;
            minY = this.focus.top;
            maxX = this.focus.right;
            maxY = this.focus.bottom;
        }

        prevScrollX = scrollX;
        prevScrollY = scrollY;
        // Within this class only setViewport and the setters lower scrollStep or scrollAccel, so
        // automatic scrolling goes on until one of them is called.
        if (scrollStep > 0 || scrollAccel > 0) {
            int framePulse = FrameClock.getInstance().frameSequence;
            switch(scrollDirection) {
            case 0:
                if (scrollY > minY) {
                    // The speed grows by scrollAccel once every scrollAccelDelay frames. A delay
                    // below 1 turns that step off, which also avoids a modulo by zero.
                    if (scrollAccelDelay >= 1 && framePulse % scrollAccelDelay == 0) {
                        scrollStep += scrollAccel;
                    }

                    // The view moves by the current step once every scrollMoveDelay frames. It is
                    // then clamped on this axis only, with the new position turned back into a
                    // center by adding half the view.
                    if (scrollMoveDelay >= 1 && framePulse % scrollMoveDelay == 0) {
                        scrollY -= scrollStep;
                        this.clampScroll(-1, scrollY + halfViewHeight);
                    }
                }
                break;
            case 1:
                // Scrolling down stops once the view's bottom reaches maxY; e.g. maxY 800 and a
                // view height of 400 allow moves while scrollY is below 400.
                if (scrollY < maxY - viewHeight) {
                    if (scrollAccelDelay >= 1 && framePulse % scrollAccelDelay == 0) {
                        scrollStep += scrollAccel;
                    }

                    if (scrollMoveDelay >= 1 && framePulse % scrollMoveDelay == 0) {
                        scrollY += scrollStep;
                        this.clampScroll(-1, scrollY + halfViewHeight);
                    }
                }
                break;
            case 2:
                // Left and right mirror up and down on the x axis, and -1 for y leaves the
                // vertical position unchanged.
                if (scrollX > minX) {
                    if (scrollAccelDelay >= 1 && framePulse % scrollAccelDelay == 0) {
                        scrollStep += scrollAccel;
                    }

                    if (scrollMoveDelay >= 1 && framePulse % scrollMoveDelay == 0) {
                        scrollX -= scrollStep;
                        this.clampScroll(scrollX + halfViewWidth, -1);
                    }
                }
                break;
            case 3:
                if (scrollX < maxX - viewWidth) {
                    if (scrollAccelDelay >= 1 && framePulse % scrollAccelDelay == 0) {
                        scrollStep += scrollAccel;
                    }

                    if (scrollMoveDelay >= 1 && framePulse % scrollMoveDelay == 0) {
                        scrollX += scrollStep;
                        this.clampScroll(scrollX + halfViewWidth, -1);
                    }
                }
            }
        } else {
            // The target is treated as the point to center on; clampScroll subtracts half the view
            // from it.
            this.clampScroll(targetX, targetY);
        }
    }

    /**
     * Targets are view-center coordinates, and -1 leaves that axis alone unless the map is smaller
     * than the view. With a focus and a map larger than the view, the range runs from the focus's
     * left edge to its right edge, capped at the map width.
     */
    private void clampScroll(int targetX, int targetY) {
        int minX;
        int minY;
        int maxX;
        int maxY;
        if (this.focus != null) {
            if (this.pixelWidth > viewWidth) {
                maxX = this.focus.right > this.pixelWidth ? this.pixelWidth : this.focus.right;
                minX = this.focus.left;
            } else {
                maxX = this.pixelWidth;
                minX = 0;
            }

            if (this.pixelHeight > viewHeight) {
                maxY = this.focus.bottom > this.pixelHeight ? this.pixelHeight : this.focus.bottom;
                minY = this.focus.top;
            } else {
                maxY = this.pixelHeight;
                minY = 0;
            }
        } else {
            maxX = this.pixelWidth;
            maxY = this.pixelHeight;
            minX = 0;
            minY = 0;
        }

        // When the range is narrower than the view, the map is centered instead; e.g. viewWidth
        // 320 and maxX 200 give offsetX 60, and scrollX is set to minX.
        if (maxX < viewWidth) {
            offsetX = viewWidth - maxX >> 1;
            scrollX = minX;
        } else if (targetX != -1) {
            // The center is kept within [halfViewWidth, maxX - halfViewWidth] and then turned into
            // a left edge; e.g. half view 160, maxX 640 and minX 0 move target 100 to 160 for
            // scrollX 0, and target 600 to 480 for scrollX 320.
            if (targetX < halfViewWidth) {
                targetX = halfViewWidth;
            } else if (targetX > maxX - halfViewWidth) {
                targetX = maxX - halfViewWidth;
            }

            offsetX = 0;
            scrollX = targetX - halfViewWidth + minX;
        }

        if (maxY < viewHeight) {
            offsetY = viewHeight - maxY >> 1;
            scrollY = minY;
        } else if (targetY != -1) {
            if (targetY < halfViewHeight) {
                targetY = halfViewHeight;
            } else if (targetY > maxY - halfViewHeight) {
                targetY = maxY - halfViewHeight;
            }

            offsetY = 0;
            scrollY = targetY - halfViewHeight + minY;
        }

    }

    public int getPixelWidth() {
        return this.pixelWidth;
    }

    public int getPixelHeight() {
        return this.pixelHeight;
    }

    public static int getPrevScrollX() {
        return prevScrollX;
    }

    public static int getPrevScrollY() {
        return prevScrollY;
    }

    public static int getScrollX() {
        return scrollX;
    }

    public static int getScrollY() {
        return scrollY;
    }

    public static int getViewWidth() {
        return viewWidth;
    }

    public static int getViewHeight() {
        return viewHeight;
    }

    public static int getOffsetX() {
        return offsetX;
    }

    public static int getOffsetY() {
        return offsetY;
    }

    public static short getMarginTop() {
        return marginTop;
    }

    /**
     * Matches the center that clampScroll aims for when minX is 0.
     */
    public static int getCenterX() {
        return scrollX + halfViewWidth;
    }

    public static int getCenterY() {
        return scrollY + halfViewHeight;
    }

    public static byte getScrollDirection() {
        return scrollDirection;
    }

    /**
     * Values set here take effect on the next scrollTo; a direction outside 0..3 makes no move.
     */
    public static void setScrollDirection(byte scrollDirection) {
        TileMap.scrollDirection = scrollDirection;
    }

    public static int getScrollStep() {
        return scrollStep;
    }

    public static void setScrollStep(short scrollStep) {
        TileMap.scrollStep = scrollStep;
    }

    public static short getScrollMoveDelay() {
        return scrollMoveDelay;
    }

    public static void setScrollMoveDelay(short scrollMoveDelay) {
        TileMap.scrollMoveDelay = scrollMoveDelay;
    }

    public static void setScrollAccel(short scrollAccel) {
        TileMap.scrollAccel = scrollAccel;
    }

    public static void setScrollAccelDelay(short scrollAccelDelay) {
        TileMap.scrollAccelDelay = scrollAccelDelay;
    }

    /**
     * The cast truncates toward zero; e.g. 2.7 reads as 2 and -2.7 as -2.
     */
    public static short getLeftAccum() {
        return (short)leftAccum;
    }

    public static void setLeftAccum(short leftAccum) {
        TileMap.leftAccum = leftAccum;
    }

    /**
     * The fraction is kept between calls; e.g. three additions of 0.5 from 0 give 1.5, which reads
     * back as 1.
     */
    public static void addLeft(float leftAccum) {
        TileMap.leftAccum += leftAccum;
    }

    public static short getTopAccum() {
        return (short)topAccum;
    }

    public static void setTopAccum(short topAccum) {
        TileMap.topAccum = topAccum;
    }

    /**
     * Works like addLeft and also prints each new total to standard output.
     */
    public static void addTop(float topAccum) {
        TileMap.topAccum += topAccum;
        System.out.println("top = " + TileMap.topAccum);
    }
}
