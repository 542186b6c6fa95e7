/*
 * Loads the map/town asset through MapLoader and checks TileMap's header, cell queries, tile and
 * label drawing, scrolling and accumulators. Scroll position, offsets, direction and accumulators
 * are read and set through static TileMap methods, while setUp builds a new map instance each
 * time. The drawing tests compare the strings recorded in Gdx.drawn. getCell, setCell and cellKind
 * take pixel positions, 16 px to a cell, while getCellOrDefault takes a column and a row.
 */
package com.melleZa.brandSMA.tilemap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albedor.engine.main.FrameClock;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGdxView;
import com.game.data.geom.shape.Rectangle;
import com.melleZa.blackSMA.canvas.CanvasRenderer;
import com.melleZa.blackSMA.canvas.ResourceLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The map in assets: 6 x 4 cells of 16 pixels in two screens; tile 2 is empty; attributes are 1
 * round the border, inside 0 2 0 127 / 3 0 4 0.
 */
@RunWith(RobolectricTestRunner.class)
public class TileMapTest {
    TileMap map;

    @Before
    public void setUp() throws Exception {
        AndroidGdxView.setModules(RuntimeEnvironment.getApplication(), 320, 240);
        ResourceLoader.init(RuntimeEnvironment.getApplication());
        map = MapLoader.load("map/town", 1);
        map.setViewport(48, 40, 4, 4);
    }

    @Test
    public void loadsHeaderCellsAndAttributes() {
        // 96 x 64 pixels is 6 columns by 4 rows of 16.
        assertArrayEquals(new int[] {16, 16, 6, 4, 96, 64, 7, 2, 9, 1, 1}, new int[] {map.getTileWidth(), map.getTileHeight(),
                map.getMapCols(), map.getMapRows(), map.getPixelWidth(), map.getPixelHeight(), map.getPaletteId(),
                map.getExtraFlags(), map.getTileTable().length, map.getAnimations().length, map.getLayers().length});
        assertTrue(map.hasFlag(0x10000));
        assertFalse(map.hasFlag(4));
        Rectangle second = map.getViewports()[1];
        assertArrayEquals(new int[] {48, 0, 96, 64}, new int[] {second.left, second.top, second.right, second.bottom});
        assertArrayEquals(new short[] {5, 6}, map.getExtraData()[0]);
        // Kind 2 reads the attribute grid: pixel 40,20 is column 2, row 1, holding 2; pixel 60,40
        // is column 3, row 2, holding 4; pixel 95,63 is the last border cell, holding 1.
        assertEquals(2, map.getCell((byte) 2, 40, 20));
        assertEquals(4, map.getCell((byte) 2, 60, 40));
        assertEquals(1, map.getCell((byte) 2, 95, 63));
        map.dispose();
        assertEquals(null, map.getLayers());
    }

    @Test
    public void centerOnAndDrawLabelsDrawTheVisibleTiles() {
        CanvasRenderer g = new CanvasRenderer();
        g.setViewport(320, 240);
        g.loadFont("font/default.fnt");
        map.scrollTo(60, 40);
        Gdx.drawn.clear();
        map.centerOn(g, TileMap.getScrollX(), TileMap.getScrollY());
        // camera (36, 24): rows 1-3 and columns 2-5 at -4, -8 from the view's corner, clipped to it
        assertEquals(Arrays.asList("0.0,232.0 12.0x8.0 src 20,8 12x8", "12.0,232.0 16.0x8.0 src 0,8 16x8",
                "28.0,232.0 16.0x8.0 src 0,8 16x8", "44.0,232.0 4.0x8.0 src 0,8 4x8", "0.0,216.0 12.0x16.0 src 4,0 12x16",
                "12.0,216.0 16.0x16.0 src 0,0 16x16", "44.0,216.0 4.0x16.0 src 0,0 4x16", "0.0,208.0 12.0x8.0 src 4,0 12x8",
                "12.0,208.0 16.0x8.0 src 16,0 16x8", "28.0,208.0 16.0x8.0 src 16,0 16x8", "44.0,208.0 4.0x8.0 src 16,0 4x8"),
                drawn("draw map/tiles.png ", " origin"));
        map.setCell((byte) 4, 40, 40, (short) 5);
        Gdx.drawn.clear();
        map.drawLabels(g, 36, 24);
        List<String> labels = drawn("text ", " color");
        // Twelve labels means one per visible cell: three rows by four columns.
        assertEquals(12, labels.size());
        assertEquals("\"5\" -2.0,238.0", labels.get(4));
        assertEquals("\"0\" 46.0,222.0", labels.get(11));
    }

    /** The recorded draws that start with prefix, cut from there to the end mark. */
    static List<String> drawn(String prefix, String end) {
        List<String> list = new ArrayList<>();
        for (String draw : Gdx.drawn) {
            if (draw.startsWith(prefix)) {
                // A draw that has the prefix but lacks the end mark makes indexOf return -1, and
                // substring then throws.
                list.add(draw.substring(prefix.length(), draw.indexOf(end)));
            }
        }
        return list;
    }

    @Test
    public void cellsAnswerByKind() {
        assertEquals(0, map.getCell((byte) 4, 40, 20));
        map.setCell((byte) 4, 40, 20, (short) 1);
        map.setCell((byte) 2, -1, 20, (short) 9);
        assertEquals(1, map.getCell((byte) 4, 40, 20));
        // Column 2, row 1 is the cell at pixel 40,20, so it returns the 1 just set.
        assertEquals(1, map.getCellOrDefault((byte) 4, 2, 1));
        assertEquals(2, map.getCellOrDefault((byte) 2, 2, 1));
        // Outside the map, kind 2 answers -1 and kind 3 answers 0.
        assertEquals(-1, map.getCellOrDefault((byte) 2, 9, 9));
        assertEquals(0, map.getCellOrDefault((byte) 3, 2, 1));

        assertEquals(4, map.cellKind(40, 20));
        assertEquals(2, map.cellKind(70, 20));
        assertEquals(2, map.cellKind(200, 200));
        assertEquals(1, map.cellKind(20, 20));
        assertTrue(map.isBlocked(40, 20, true));
        assertFalse(map.isBlocked(40, 20, false));
        assertTrue(map.isBlocked(-20, -20, false));

        assertEquals(0, map.probeCell(20, 40, false, (byte) 4, true));
        assertEquals(2, map.probeCell(60, 40, false, (byte) 4, true));
        assertEquals(0, map.probeCell(60, 40, false, (byte) 4, false));
        assertEquals(1, map.probeCell(60, 40, false, (byte) 3, false));
        assertEquals(0, map.probeCell(40, 20, true, (byte) 1, false));
        assertEquals(0, map.probeCell(-20, -20, false, (byte) 4, false));

        map.clearCell(40, 20);
        assertEquals(1, map.cellKind(40, 20));
        // The single 127 is at row 1, column 4, which is index 1 × 6 + 4 = 10. The border of a 6x4
        // map has 6 + 6 + 2 + 2 = 16 cells.
        assertEquals(Arrays.asList(10), map.findCells((byte) 127));
        assertEquals(16, map.findCells((byte) 1).size());
        assertTrue(map.findCells((byte) 9).isEmpty());
        // just past the right edge or left of 0 is outside, not in the next row's open cell
        map.setCell((byte) 2, 0, 20, (short) 0);
        assertEquals(2, map.cellKind(96, 4));
        assertTrue(map.isBlocked(-1, 20, false));
    }

    @Test
    public void scrollToClampsCentresAndFollowsTheFocus() {
        // Centred on 60,40, the view's corner lands at 60 - 24 = 36 and 40 - 16 = 24, so the view
        // acts as 48x32.
        map.scrollTo(60, 40);
        assertEquals(36, TileMap.getScrollX());
        assertEquals(24, TileMap.getScrollY());
        assertEquals("60,40", TileMap.getCenterX() + "," + TileMap.getCenterY());
        // The scroll is clamped to 96 - 48 = 48 and 64 - 32 = 32, and the previous x of 36 is
        // kept.
        map.scrollTo(1000, 1000);
        assertEquals(36, TileMap.getPrevScrollX());
        assertEquals(48, TileMap.getScrollX());
        assertEquals(32, TileMap.getScrollY());

        map.setFocus(new Rectangle(0, 0, 64, 48));
        // The focus rectangle bounds the scroll instead: 64 - 48 = 16 and 48 - 32 = 16.
        map.scrollTo(1000, 1000);
        assertEquals(16, TileMap.getScrollX());
        assertEquals(16, TileMap.getScrollY());

        // a map smaller than the view is centred by an offset
        map.setViewport(200, 100, 0, 0);
        map.scrollTo(50, 50);
        // The offsets centre the 96x64 map in the 200x100 view: (200 - 96) / 2 = 52 and (100 - 64)
        // / 2 = 18.
        assertEquals(52, TileMap.getOffsetX());
        assertEquals(18, TileMap.getOffsetY());
        assertEquals(0, TileMap.getScrollX());
    }

    @Test
    public void autoScrollsByModeWithDelaysAndAcceleration() {
        FrameClock clock = FrameClock.getInstance();
        // This puts x at the left edge, 0, and clamps y to the bottom, 32.
        map.scrollTo(0, 1000);
        assertFalse(TileMap.isScrolling());
        TileMap.setScrollDirection((byte) 3);
        TileMap.setScrollStep((short) 2);
        TileMap.setScrollAccel((short) 1);
        TileMap.setScrollAccelDelay((short) 2);
        TileMap.setScrollMoveDelay((short) 1);
        assertTrue(TileMap.isScrolling());
        // These positions come from steps of 2, 3, 3, 4, 4 and 5: direction 3 moves right every
        // frame, and the speed grows by 1 every two frames.
        int[] expected = {2, 5, 8, 12, 16, 21};
        clock.frameSequence = 1;
        for (int x : expected) {
            map.scrollTo(0, 0);
            assertEquals(x, TileMap.getScrollX());
            clock.tick();
        }
        // the move waits for frames divisible by delay B
        TileMap.setScrollMoveDelay((short) 4);
        clock.frameSequence = 9;
        map.scrollTo(0, 0);
        // Frame 9 is not divisible by 4, so nothing moves; frame 12 is, and x moves by 6.
        assertEquals(21, TileMap.getScrollX());
        clock.frameSequence = 12;
        map.scrollTo(0, 0);
        assertEquals(21 + 6, TileMap.getScrollX());
        // clamped at the right edge, where it stops
        for (int i = 0; i < 3; i++) {
            map.scrollTo(0, 0);
        }
        // 48 is the right limit, 96 - 48.
        assertEquals(48, TileMap.getScrollX());

        TileMap.setScrollAccel((short) 0);
        TileMap.setScrollStep((short) 6);
        // modes 2 left, 0 up, 1 down (clamped at the bottom), 5 none
        for (int[] move : new int[][] {{2, 42, 32}, {0, 42, 26}, {1, 42, 32}, {5, 42, 32}}) {
            TileMap.setScrollDirection((byte) move[0]);
            map.scrollTo(0, 0);
            assertEquals(move[1] + "," + move[2], TileMap.getScrollX() + "," + TileMap.getScrollY());
        }
    }

    @Test
    public void accumulatorsKeepFractionsAndTruncate() {
        TileMap.setLeftAccum((short) 3);
        // 3 + 0.6 reads as 3 but keeps the 0.6; a second 0.6 makes 4.2, read as 4; subtracting 5
        // gives -0.8, which truncates to 0.
        TileMap.addLeft(0.6f);
        assertEquals(3, TileMap.getLeftAccum());
        TileMap.addLeft(0.6f);
        assertEquals(4, TileMap.getLeftAccum());
        TileMap.addLeft(-5f);
        assertEquals(0, TileMap.getLeftAccum());
    }
}
