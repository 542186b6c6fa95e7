/*
 * Drives the UI add-in through the started engine: value bindings that redraw a text control and
 * two progress bars when actor data is notified, tip bubbles that stay for a fixed number of
 * frames unless tapped or cleared, and script-built forms for screens 9 to 11. Each test begins
 * with Started.start, so the shared heard list is empty at entry. The list then collects both
 * Java-side readings and entries added by the loaded scripts, and the assertions compare it in
 * order.
 */
package com.albedor.engine.addin.ui;

import static com.albedor.engine.main.Started.heard;
import static com.albedor.engine.main.Started.painted;
import static com.albedor.engine.main.Started.shows;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.albedor.engine.addin.data.GlobalVariables;
import com.albedor.engine.addin.ui.tips.TimedBubbleRichTextLabel;
import com.albedor.engine.main.GameEngine;
import com.albedor.engine.main.Started;
import com.albedor.ui.event.Control;
import com.albedor.ui.event.TipClickListener;
import com.melleZa.brandSMA.actor.Actor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIAddinTest {

    @Test
    public void valueBindingsFollowNotifiedValuesUntilRemovedOrCleared() throws Exception {
        GameEngine engine = Started.start();
        // Every notification reaches this script handler, which adds the key; JavaScript numbers
        // arrive as doubles, hence the 0.0 entries in the expected list.
        Started.script("function onValueChanged(actor, type, key) { heard.add(key); }");
        Actor main = engine.getActor(0);
        main.customData = new int[] {5, 10, 2};
        engine.getActor(1).customData = new int[] {0, 20};
        Control text = new Control(10, 10, 50, 20);
        ProgressBar bar = new ProgressBar(0, 0, 100, 10);
        ProgressBar ranged = new ProgressBar(0, 0, 100, 10);
        engine.addUpdateUITextHandler(text, main, (byte) 0, 0);
        engine.addUpdateProgressBarHandler(bar, main, (byte) 0, 0, 0, 1);
        // This overload takes (short, byte, int) groups of indexes instead of an Actor reference,
        // and one group names actor 1, whose data is set just above.
        engine.addUpdateProgressBarHandler(ranged, (short) 0, (byte) 0, 0, (short) 1, (byte) 0, 1, (short) 0, (byte) 0, 2);
        for (int value : new int[] {5, 11, 20}) {
            main.customData[0] = value;
            engine.addUpdateUIHandler(main, (byte) 0, 0);
            // Records one string per value: the text, then the ninth comma-separated piece of each
            // bar's logged paint calls.
            heard.add(text.getText() + painted(bar).split(", ")[8] + painted(ranged).split(", ")[8]);
            if (value == 5) {
                // The (main, 0, 0) binding is removed only after the first reading, so from value
                // 11 on the text and the first bar no longer follow the data.
                engine.removeUpdateUIHandler(main, (byte) 0, 0);
            }
            // Clears text at 5 and at 20 and ranged at 11; the readings at 11 and 20 are equal, so
            // nothing tracked the change from 11 to 20.
            engine.clearUpdateUIHandler(value == 11 ? ranged : text);
        }
        // Each notified key 0.0 comes just before the reading taken after it.
        assertEquals(asList(0.0, "55016", 0.0, "55050", 0.0, "55050"), heard);

        // The digital text is set directly, without a notification; the expected run must then
        // appear in the log of the control's paint calls.
        engine.setUpdateUIDigitalText(text, (short) 1, (byte) 0, 1, (short) 0);
        assertTrue(painted(text).contains("15.0, 10.0, 0, 0, 5, 8"));
    }

    @Test
    public void everyShowTipsShowsATipForItsTimeUnlessClickedOrCleared() throws Exception {
        GameEngine engine = Started.start();
        // Each clicked tip adds its id, 1 to 4, to heard.
        TipClickListener click = heard::add;
        // The overloads without a listener cannot report clicks; ids 1 to 4 follow the order of
        // the calls that pass one.
        engine.showTips("#a", 0, 0, 0, 0, 100, 20);
        engine.showTips("#b", 0, 0, 0, 0, 100, 20, click, 1);
        engine.showTips("#c", 0, 0, 0, 0, 100, 20, 0, -1, 0);
        engine.showTips("#d", 0, 0, 0, 0, 100, 20, 0, -1, 0, click, 2);
        engine.showTips("#e", 0, 0, 0, 0, 100, 20, 0, -1, 0, -1, 0);
        engine.showTips("#f", 0, 0, 0, 0, 100, 20, 0, -1, 0, -1, 0, click, 3);
        // A null text with extra leading indexes; the frame below expects "New game", which
        // GameEngineTest reads as the engine's text 1.
        engine.showTips(null, (byte) 0, 1, 400, 240, 3, 200, 40, 0, -1, 0, -1, 0, click, 4);
        Started.frame();
        assertTrue(shows("#a") && shows("#b") && shows("#c") && shows("#d") && shows("#e") && shows("#f") && shows("New game"));
        // The expected [4, 3] shows tip 4 hit first, then the tap at (5, 5) going to "#f" rather
        // than to #b or #d, which were given the same placement; #d stays shown.
        Started.tap(310, 250);
        Started.tap(5, 5);
        Started.frame();
        assertEquals(asList(4, 3), heard);
        assertFalse(shows("New game") || shows("#f") || !shows("#d"));

        // Two frames have run since the tips were shown, so this loop brings the count to
        // SHOW_FRAMES with #a still shown, and one more frame hides it.
        for (int i = 2; i < TimedBubbleRichTextLabel.SHOW_FRAMES; i++) {
            Started.frame();
        }
        assertTrue(shows("#a"));
        Started.frame();
        assertFalse(shows("#a"));
        engine.showTips("#g", 0, 0, 0, 0, 100, 20);
        // A new game load drops pending tips, so #g is never drawn.
        engine.newGameLoad(0);
        Started.frame();
        assertFalse(shows("#g"));
    }

    @Test
    public void scriptsSetFormsOfScreens9To11ShowTextsReadVariablesAndOpenTheMenu() throws Exception {
        GameEngine engine = Started.start();
        ((GlobalVariables) engine.getGameDataAddin().getGlobalNodes()[1]).getValues()[1] = 7;
        // form(t) builds a dialog that paints t; on(n) builds a callback that adds n, the id and
        // the optional value. Dialog 7 paints "#d7" through its draw callback, and the script's
        // last line adds the first entry of heard.
        Started.script("importPackage(Packages.com.albedor.engine.addin.ui, Packages.com.albedor.ui.event);\n"
                + "function form(t) { var f = new Dialog(200, 100, 400, 200);"
                + " f.addPaintListener(function (s, e) { e.getGraphics().drawText(t, 0, 0, 0); }); return f; }\n"
                + "function on(n) { return function (id, v) { heard.add(n + id + (v || '')); }; }\n"
                + "var f = form('#9'), ok = new Control(200, 250, 100, 50), no = new Control(500, 250, 100, 50);\n"
                + "f.add(ok); f.add(no);\n"
                + "engine.setNoInteractiveDialogForm(7, f, function (g, id) { g.drawText('#d' + id, 0, 0, 0); }, on('ok'), on('no'), on('t'));\n"
                + "engine.setNoInteractiveDialogClickControls(ok, no);\n"
                + "engine.setInteractiveDialogForm(form('#10'), on('ten'), on('data'));\n"
                + "engine.setShoppingForm(on('toggle'), on('view'), 3, 2);\n"
                + "var s = engine.getScriptAddin(); s.showText(1);\n"
                + "heard.add(s.nextText() + s.nextText() + engine.translateText('ok') + s.getVariable(1, 1));");
        // Opening screen 9 reports "t71" from the text callback; "t72" follows the two taps,
        // framing "ok7" and "no7".
        engine.switchScene(9);
        Started.frame();
        assertTrue(shows("#9") && shows("#d7"));
        // (250, 275) lies inside ok, which spans 200-300 by 250-300, and (550, 275) inside no.
        Started.tap(250, 275);
        Started.tap(550, 275);
        Started.frame();
        assertEquals(asList("NNeOK7", "t71", "ok7", "no7", "t72"), heard);
        engine.setNoInteractiveDialogForm(7, new Dialog(0, 0, 10, 10), null, null);

        engine.switchScene(10);
        Started.frame();
        assertTrue(shows("#10") && !shows("#9"));
        // Opening the menu twice must still leave 10 as the return scene and the engine off the
        // start scene.
        Started.script("engine.getScriptAddin().openMenu(); engine.getScriptAddin().openMenu();");
        assertEquals(10, engine.returnSceneIndex);
        assertFalse(engine.isAtStartScene());
        engine.switchScene(11);
        Started.frame();
        Started.frame();
        // The first five entries belong to screen 9; screen 10 adds data101 and ten10, then the
        // shopping form set with 3 and 2 adds view32 and the toggles over two frames.
        assertEquals(asList("data101", "ten10", "view32", "toggle31", "toggle3"), heard.subList(5, heard.size()));
    }
}
