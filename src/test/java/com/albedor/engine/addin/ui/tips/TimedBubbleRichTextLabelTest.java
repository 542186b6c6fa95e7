package com.albedor.engine.addin.ui.tips;

import static com.albedor.engine.main.Started.shows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albedor.engine.main.GameEngine;
import com.albedor.engine.main.Started;
import com.albedor.ui.event.TipClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimedBubbleRichTextLabelTest {

    @Test
    public void everyShowTipsShowsATipForItsTimeClickedOrClearedSooner() throws Exception {
        GameEngine engine = Started.start();
        TipClickListener click = id -> Started.heard.add(id);
        engine.showTips("tip a", 0, 0, 0, 0, 100, 20);
        engine.showTips("tip b", 0, 0, 0, 0, 100, 20, click, 1);
        engine.showTips("tip c", 0, 0, 0, 0, 100, 20, 0, 0xFF0000FF, 0);
        engine.showTips("tip d", 0, 0, 0, 0, 100, 20, 0, 0xFF0000FF, 0, click, 2);
        engine.showTips("tip e", 0, 0, 0, 0, 100, 20, 0, 0xFF0000FF, 0, -1, 0);
        engine.showTips("tip f", 0, 0, 0, 0, 100, 20, 0, 0xFF0000FF, 0, -1, 0, click, 3);
        engine.showTips(null, (byte) 0, 1, 400, 240, 3, 200, 40, 0, 0xFF0000FF, 0, -1, 0, click, 4);
        Started.frame();
        for (String tip : asList("tip a", "tip b", "tip c", "tip d", "tip e", "tip f", "New game")) {
            assertTrue(tip, shows(tip));
        }
        engine.sendMousePress(620, 500, 0);
        engine.sendMouseRelease(620, 500, 0);
        engine.sendMouseRelease(10, 10, 0);
        Started.frame();
        assertEquals(asList(4, 3), Started.heard);
        assertFalse(shows("New game") || shows("tip f"));

        engine.setFps(1000);
        for (int i = 1; i < TimedBubbleRichTextLabel.SHOW_FRAMES; i++) {
            Started.frame();
        }
        assertFalse(shows("tip a"));
        engine.showTips("tip g", 0, 0, 0, 0, 100, 20);
        engine.newGameLoad(0);
        Started.frame();
        assertFalse(shows("tip g"));
    }
}
