package com.albedor.engine.addin.script;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.albedor.engine.addin.data.GlobalVariables;
import com.albedor.engine.main.GameEngine;
import com.albedor.engine.main.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptAddinTest {

    @Test
    public void scriptsShowTextsOfTheTextAddinReadVariablesAndOpenTheMenu() throws Exception {
        GameEngine engine = Started.start();
        ((GlobalVariables) engine.getGameDataAddin().getGlobalNodes()[1]).getValues()[1] = 7;
        engine.switchScene(3);
        Started.script("var script = engine.getScriptAddin();\n"
                + "script.showText(1);\n"
                + "heard.add(script.nextText()); heard.add(script.nextText());\n"
                + "heard.add(engine.translateText('ok') + ' ' + script.getVariable(1, 1));\n"
                + "script.openMenu(); script.openMenu();");
        assertEquals(asList("N", "Ne", "OK 7"), Started.heard);
        assertEquals(3, engine.returnSceneIndex);
        assertFalse(engine.isAtStartScene());
    }
}
