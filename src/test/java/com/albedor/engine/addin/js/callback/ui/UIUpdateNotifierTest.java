package com.albedor.engine.addin.js.callback.ui;

import static com.albedor.engine.main.Started.painted;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albedor.engine.addin.ui.ProgressBar;
import com.albedor.engine.main.GameEngine;
import com.albedor.engine.main.Started;
import com.albedor.ui.event.Control;
import com.melleZa.brandSMA.actor.Actor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIUpdateNotifierTest {

    @Test
    public void bindingsFollowNotifiedValuesUntilRemovedOrCleared() throws Exception {
        GameEngine engine = Started.start();
        Started.script("function onValueChanged(actor, type, key) { heard.add(type + ' ' + key); }");
        Actor main = engine.getActor(0);
        main.customData = new int[] {5, 10, 2};
        engine.getActor(1).customData = new int[] {0, 20};
        Control text = new Control(10, 10, 50, 20);
        Control digits = new Control(10, 40, 50, 20);
        ProgressBar bar = new ProgressBar(100, 10, 100, 10);
        ProgressBar ranged = new ProgressBar(100, 40, 100, 10);
        engine.addUpdateUITextHandler(text, main, (byte) 0, 0);
        engine.addUpdateUIDigitalTextHandler(digits, (short) 0, (byte) 0, 0, (short) 0);
        engine.addUpdateProgressBarHandler(bar, main, (byte) 0, 0, 0, 1);
        engine.addUpdateProgressBarHandler(ranged, (short) 0, (byte) 0, 0, (short) 1, (byte) 0, 1, (short) 0, (byte) 0, 2);
        engine.addUpdateUIHandler(main, (byte) 0, 0);
        assertEquals("5", text.getText());
        assertTrue(painted(digits).contains("10.0, 40.0, 25, 0, 5, 8"));
        assertTrue(painted(bar).contains("drawTextureRect[100, 10, 50, 10]"));
        assertTrue(painted(ranged).contains("drawTextureRect[100, 40, 16, 10]"));

        main.customData[0] = 11;
        engine.removeUpdateUIHandler(main, (byte) 0, 0);
        engine.clearUpdateUIHandler(digits);
        engine.addUpdateUIHandler(main, (byte) 0, 0);
        assertEquals("5", text.getText());
        assertTrue(painted(digits).contains("10.0, 40.0, 25, 0, 5, 8"));
        assertTrue(painted(bar).contains("drawTextureRect[100, 10, 50, 10]"));
        assertTrue(painted(ranged).contains("drawTextureRect[100, 40, 50, 10]"));
        engine.removeUpdateUIHandler((short) 0, (byte) 0, 0);
        main.customData[0] = 20;
        engine.addUpdateUIHandler(main, (byte) 0, 0);
        assertTrue(painted(ranged).contains("drawTextureRect[100, 40, 50, 10]"));
        assertEquals(asList("0 0", "0 0", "0 0"), Started.heard);

        engine.setUpdateUIDigitalText(text, (short) 1, (byte) 0, 1, (short) 0);
        assertTrue(painted(text).contains("10.0, 10.0, 10, 0, 5, 8") && painted(text).contains("15.0, 10.0, 0, 0, 5, 8"));
    }
}
