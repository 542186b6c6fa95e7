package com.albedor.engine.addin.js;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albedor.engine.addin.ui.tips.TimedBubbleRichTextLabel;
import com.albedor.engine.main.GameEngine;
import com.albedor.engine.main.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsAddinTest {

    @Test
    public void callbacksCallScriptFunctionsAndRestartRerunsHsMainAfresh() throws Exception {
        GameEngine engine = Started.start();
        assertTrue(engine.isAtStartScene());
        Started.script("function on(a, b, c) { heard.add(a + ' ' + b + ' ' + c); }\n"
                + "function onSensor(type, values) { heard.add(type + ' ' + values[0]); }");
        Started.heard.clear();
        JsBridge bridge = engine.getResourceManager();
        bridge.createCallback("on").onResult(0, "data");
        bridge.createCallback("on").onResult(1);
        bridge.createChargeCallback("on").onChargeResult(1, 7, "x");
        bridge.createButtonCallback("on").onClick("text");
        bridge.createSensorHandler("onSensor").onSensorChanged(1, new float[] {2});
        bridge.createNetCallback("on").onResponse(0, "body");
        assertEquals(asList("0 data undefined", "1 undefined undefined", "1 7 x", "text undefined undefined", "1 2",
                "0 body undefined"), Started.heard);

        TimedBubbleRichTextLabel.getInstance().clear();
        engine.restart();
        bridge.createCallback("on").onResult(0);
        Started.await(() -> Started.shows("Welcome!"));
        assertTrue(Started.shows("Welcome!"));
        assertEquals(6, Started.heard.size());
    }
}
