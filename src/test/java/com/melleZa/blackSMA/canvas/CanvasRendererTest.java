/*
 * Checks CanvasRenderer through the text lines it records in Gdx.drawn, not through pixels. setUp
 * sizes the view to 320x240 at scale 1, loads shaders and a font, opens a batch, builds a 40x40
 * tile sheet over white.png and clears the record, so each test sees only its own draws. Screen y
 * runs down but recorded y runs up: a draw at y with height h records 240 - y - h.
 */
package com.melleZa.blackSMA.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGdxView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CanvasRendererTest {
    /**
     * Suffix of every draw made in the default opaque white.
     */
    private static final String WHITE = " color 1.00,1.00,1.00,1.00";

    private CanvasRenderer r;
    private TextureTileSet sheet;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        AndroidGdxView.setModules(context, 320, 240);
        ResourceLoader.init(context);
        r = new CanvasRenderer();
        r.setViewport(320, 240);
        CanvasRenderer.setScale(1, 1);
        r.loadShaders();
        r.loadFont("font/default.fnt");
        r.beginBatch();
        // A 40x40 sheet over the white texture.
        sheet = new TextureTileSet("white.png") {
            {
                width = 40;
                height = 40;
            }
        };
        Gdx.drawn.clear();
    }

    private String last() {
        return Gdx.drawn.get(Gdx.drawn.size() - 1);
    }

    /**
     * Draws the 20x10 source rectangle at the sheet's corner with the given transform code,
     * uniform scale, angle and alpha mask; all other arguments are zero.
     */
    private void region(int code, float x, float y, float scale, float angle, byte mask) {
        r.drawRegion(sheet, x, y, 0, 0, 20, 10, 0, code, scale, scale, angle, 0, 0, mask);
    }

    @Test
    public void regionsTrimmedToTheClipOrDrawnWholeUnderTheScissor() {
        // The clip becomes scissor 10,130 100x100, since 240 - 10 - 100 = 130.
        r.setClip(10, 10, 100, 100);
        // The 20x10 region reaches 5 px past the clip's left and 3 px past its top (codes 1, 3, 6
        // and 7 turn it a quarter), then past its right and bottom; each code keeps its own part.
        String[] topLeft = {"5,3 15x7", "0,5 17x5", "0,0 15x7", "3,0 17x5", "0,3 15x7", "5,0 15x7", "0,0 17x5", "3,5 17x5"};
        String[] bottomRight = {"0,0 15x7", "3,0 17x5", "5,3 15x7", "0,5 17x5", "5,0 15x7", "0,3 15x7", "3,5 17x5", "0,0 17x5"};
        for (int code = 0; code < 8; code++) {
            boolean turned = code == 1 || code == 3 || code == 6 || code == 7;
            region(code, 5, 7, 1, 0, (byte) -1);
            assertTrue(code + " " + last(), last().contains(" src " + topLeft[code] + " "));
            // Turned regions start at 105,93 so that, at 10x20, they still end at 115,113, 5 px
            // and 3 px past the clip, as an unturned one does from 95,103.
            region(code, turned ? 105 : 95, turned ? 93 : 103, 1, 0, (byte) -1);
            assertTrue(code + " " + last(), last().contains(" src " + bottomRight[code] + " "));
        }
        // The trimmed draw starts at the clip corner: x 10 and y 240 - 10 - 7 = 223.
        assertEquals("draw white.png 10.0,223.0 15.0x7.0 src 5,3 15x7 origin 0.0,0.0 scale 1.0,1.0 rot 0.0 flip false,false" + WHITE, Gdx.drawn.get(0));

        Gdx.drawn.clear();
        region(0, 200, 50, 1, 0, (byte) -1);
        assertEquals(0, Gdx.drawn.size());

        // Scaled or rotated regions are not trimmed; the scissor clips them instead. At scale 2
        // the height is 20, so y is 240 - 7 - 20 = 213, and the angle is recorded negated.
        region(0, 5, 7, 2, 30, (byte) -1);
        assertEquals(Arrays.asList("scissor 10,130 100x100",
                "draw white.png 5.0,213.0 20.0x10.0 src 0,0 20x10 origin 0.0,0.0 scale 2.0,2.0 rot -30.0 flip false,false" + WHITE), Gdx.drawn);
    }

    @Test
    public void colourAlphaAndTint() {
        // Colour alpha 0x80 times global alpha 128, over 255 * 255: 0.25.
        r.setAlpha(128);
        r.setColor(0x80FF0000);
        r.drawTextureRect(0, 0, 10, 10);
        assertEquals(Arrays.asList("enable 3042", "draw white.png 0.0,230.0 10.0x10.0 color 1.00,0.00,0.00,0.25", "disable 3042"), Gdx.drawn);
        r.setColorRgba(255, 0, 0, 255);
        // Full colour alpha times global alpha 128 gives 128 / 255, about 0.50.
        r.drawTextureRect(0, 0, 10, 10);
        assertTrue(last().endsWith("color 0.00,0.00,1.00,0.50"));

        // The tint takes the global alpha; a region's alpha mask replaces it for that draw only.
        r.setTint(0xFF00FF00);
        // Mask 0x40 is 64 and takes the place of the tint's 0xFF alpha: 64 × 128 / (255 × 255) is
        // about 0.13.
        region(0, 0, 0, 1, 0, (byte) 0x40);
        assertTrue(last().endsWith("color 0.00,1.00,0.00,0.13"));
        // After the draw the batch colour is back to the tint at global alpha, 255 × 128 / (255 ×
        // 255) = 0.50.
        assertEquals("0.00,1.00,0.00,0.50", r.getSpriteBatch().getColor().toString());
        r.setAlpha(255);
        region(0, 0, 0, 1, 0, (byte) -1);
        assertTrue(last().endsWith("color 0.00,1.00,0.00,1.00"));
    }

    @Test
    public void clipRestoredOneLevelAndStatePushedAndPopped() {
        r.setClip(10, 10, 100, 100);
        r.translate(5, 5);
        r.setClip(0, 0, 20, 20);
        assertEquals(5, r.getClipX());
        r.restoreClip();
        // Only one earlier clip is kept, so the second restore still leaves 10,10 100x100.
        r.restoreClip();
        assertEquals(Arrays.asList(10, 10, 100, 100), Arrays.asList(r.getClipX(), r.getClipY(), r.getClipWidth(), r.getClipHeight()));
        assertEquals("scissor 10,130 100x100", last());

        // Translation, clip, colour, alpha and tint changed after the push are all undone by the
        // pop, as the assertions and the two white draws show.
        r.pushState();
        r.translate(7, 7);
        r.setClip(0, 0, 5, 5);
        r.setColor(0xFF0000FF);
        r.setAlpha(10);
        r.setTint(0xFF00FF00);
        r.popState();
        assertEquals(Arrays.asList(5, 5, 10, 10, 100, 100, 10, 10), Arrays.asList(r.getTranslateX(), r.getTranslateY(),
                r.getClipX(), r.getClipY(), r.getClipWidth(), r.getClipHeight(), r.getPreviousClipX(), r.getPreviousClipY()));
        r.drawTextureRect(0, 0, 10, 10);
        region(0, 20, 20, 1, 0, (byte) -1);
        List<String> drawn = Gdx.drawn.subList(Gdx.drawn.size() - 2, Gdx.drawn.size());
        assertTrue(drawn.get(0), drawn.get(0).endsWith(WHITE));
        assertTrue(drawn.get(1), drawn.get(1).endsWith(WHITE));
    }

    @Test
    public void linesRectanglesBordersAndArcs() {
        // From 10,20 to 40,60 is dx 30 and dy 40: length 50 and atan2(40, 30) = 53.1°, recorded
        // negated. The width 2 becomes the strip's height, and the strip turns about its start
        // point.
        r.drawLine(10, 20, 40, 60, 2);
        assertEquals("draw white.png 10.0,220.0 50.0x2.0 src 0,0 1x1 origin 0.0,0.0 scale 1.0,1.0 rot -53.1 flip false,false" + WHITE, last());

        Gdx.drawn.clear();
        // A 20x30 border is four 1 px strips: bottom and top at y 240 - 39 - 1 = 200 and 240 - 10
        // - 1 = 229, left and right at x 10 and 10 + 20 - 1 = 29.
        r.drawRectBorder(10, 10, 20, 30);
        assertEquals(Arrays.asList("draw white.png 10.0,200.0 20.0x1.0" + WHITE, "draw white.png 10.0,229.0 20.0x1.0" + WHITE,
                "draw white.png 10.0,200.0 1.0x30.0" + WHITE, "draw white.png 29.0,200.0 1.0x30.0" + WHITE), Gdx.drawn);

        Gdx.drawn.clear();
        r.drawArc(100, 100, 10, 0, 90, false);
        // A 90° arc records 89 triangles fanned from the centre, which is 100,140 in recorded y;
        // the first outer point moves 10 × sin 1°, about 0.2.
        assertEquals(89, Gdx.drawn.size());
        assertEquals("triangle 100.0,140.0 110.0,140.0 110.0,140.2" + WHITE, Gdx.drawn.get(0));
        // With true, the fan runs the other way in y (139.8, not 140.2); index 89 is this arc's
        // first triangle.
        r.drawArc(100, 100, 10, 0, 90, true);
        assertEquals("triangle 100.0,140.0 110.0,140.0 110.0,139.8" + WHITE, Gdx.drawn.get(89));
    }

    @Test
    public void textAnchoredOutlinedAndWrapped() {
        // Font size 24, line height 28: "ab" is 24 wide.
        r.drawText("ab", 100, 50, 3);
        // Anchor 3 centres both ways: x is 100 - 24 / 2 = 88 and y is 190 + 28 / 2 = 204.
        assertEquals("text \"ab\" 88.0,204.0" + WHITE, last());
        r.getFont().setSize(48);
        r.drawText("ab", 100, 50, 40);
        // At size 48, "ab" is 48 wide and the line is 56 high; anchor 40 shifts by both in full:
        // 100 - 48 = 52 and 190 + 56 = 246.
        assertEquals("text \"ab\" 52.0,246.0" + WHITE, last());
        r.getFont().setSize(24);

        Gdx.drawn.clear();
        r.drawTextOutlined("ab", 100, 50, 0, 0xFF000000, 0xFFFFFF00);
        assertEquals(Arrays.asList("text \"ab\" 99.0,190.0 color 0.00,0.00,0.00,1.00", "text \"ab\" 101.0,190.0 color 0.00,0.00,0.00,1.00",
                "text \"ab\" 100.0,191.0 color 0.00,0.00,0.00,1.00", "text \"ab\" 100.0,189.0 color 0.00,0.00,0.00,1.00",
                "text \"ab\" 100.0,190.0 color 1.00,1.00,0.00,1.00"), Gdx.drawn);

        // "ab cd ef" in 50 px: one word a line, centred, then right-aligned.
        r.setColor(-1);
        Gdx.drawn.clear();
        r.drawTextWrapped("ab cd ef", 0, 0, 50, 100, 4096);
        r.drawTextWrapped("ab cd ef", 0, 0, 50, 100, 8192);
        // Two words and a space exceed 50 px, so each word gets its own line, 28 apart: 240, 212,
        // 184. Centred x is (50 - 24) / 2 = 13; right-aligned x is 50 - 24 = 26.
        assertEquals(Arrays.asList("text \"ab\" 13.0,240.0" + WHITE, "text \"cd\" 13.0,212.0" + WHITE, "text \"ef\" 13.0,184.0" + WHITE,
                "text \"ab\" 26.0,240.0" + WHITE, "text \"cd\" 26.0,212.0" + WHITE, "text \"ef\" 26.0,184.0" + WHITE), Gdx.drawn);
    }

    @Test
    public void shaderSwitch() {
        r.setShader(0);
        r.drawTextureRect(0, 0, 10, 10);
        assertTrue(last().endsWith(" shader grayscale"));
        r.setShader(1);
        r.drawTextureRect(0, 0, 10, 10);
        assertTrue(last().endsWith(" shader brightness"));
        r.setShader(-1);
        r.drawTextureRect(0, 0, 10, 10);
        assertTrue(last().endsWith(WHITE));
    }
}
