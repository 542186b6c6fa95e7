package com.albedor.engine.screen;

import static com.albedor.engine.main.Started.shows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albedor.engine.main.GameEngine;
import com.albedor.engine.main.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogScreensTest {

    @Test
    public void scriptsSetTheFormsOfScreens9To11AndScreen9HandsOnDrawsClicksAndTime() throws Exception {
        GameEngine engine = Started.start();
        Started.script("importPackage(Packages.com.albedor.engine.addin.ui, Packages.com.albedor.ui.event);\n"
                + "function form(text) { var f = new Dialog(200, 100, 400, 200);"
                + " f.addPaintListener(function (s, e) { e.getGraphics().drawText(text, 0, 0, 0); }); return f; }\n"
                + "function control(name) { return new FormControl({ onClick: function (id) { heard.add(name + ' ' + id); } }); }\n"
                + "var dialog = form('form 9'), ok = new Control(200, 250, 100, 50), no = new Control(500, 250, 100, 50);\n"
                + "dialog.add(ok); dialog.add(no);\n"
                + "engine.setNoInteractiveDialogForm(7, dialog, new DrawHandler({ draw: function (g, id) { g.drawText('drawn ' + id, 0, 0, 0); } }),"
                + " control('ok'), control('no'), function (id, frame) { heard.add('time ' + frame); });\n"
                + "engine.setNoInteractiveDialogClickControls(ok, no);\n"
                + "engine.setInteractiveDialogForm(form('form 10'), control('ten'), null);\n"
                + "engine.setShoppingForm(null, null, 3, 2);");
        engine.switchScene(9);
        Started.frame();
        assertTrue(shows("form 9") && shows("drawn 7"));
        engine.sendMousePress(500, 550, 0);
        engine.sendMouseRelease(500, 550, 0);
        engine.sendMouseRelease(1100, 550, 0);
        Started.frame();
        assertEquals(asList("time 1", "ok 7", "no 7", "time 2"), Started.heard);

        engine.switchScene(10);
        Started.frame();
        assertTrue(shows("form 10"));
        assertFalse(shows("form 9"));
        ShoppingScreen shop = (ShoppingScreen) engine.getScene(11);
        assertEquals(asList(3, 2), asList(shop.id, shop.selected));
    }
}
