/*
 * Fills the add-in table inherited from AddinRegistry with each built-in add-in class at its
 * number. The table is a plain array indexed by that number.
 */
package com.albedor.engine.setup;

import com.albedor.engine.addin.AddinRegistry;
import com.albedor.engine.addin.data.GameDataAddin;
import com.albedor.engine.addin.effect.EffectAddin;
import com.albedor.engine.addin.guide.GuideAddin;
import com.albedor.engine.addin.js.JsAddin;
import com.albedor.engine.addin.net.NetAddin;
import com.albedor.engine.addin.scene.SceneAddin;
import com.albedor.engine.addin.script.ScriptAddin;
import com.albedor.engine.addin.text.TextAddin;
import com.albedor.engine.addin.timer.TimerAddin;
import com.albedor.engine.addin.transition.TransitionAddin;
import com.albedor.engine.addin.ui.UIAddin;

/**
 * The default add-in table: 0 text, 2 UI, 4 data, 5 script, 6 scene, 7 transition, 10 js,
 * 11 net, 13 guide, 14 effect, 15 timer.
 */
public class DefaultAddinRegistry extends AddinRegistry {

    public DefaultAddinRegistry() {
        // Sixteen slots so that number 15 fits; slots 1, 3, 8, 9 and 12 are left null.
        addinTypes = new Class<?>[16];
        addinTypes[0] = TextAddin.class;
        addinTypes[2] = UIAddin.class;
        addinTypes[4] = GameDataAddin.class;
        addinTypes[5] = ScriptAddin.class;
        addinTypes[6] = SceneAddin.class;
        addinTypes[7] = TransitionAddin.class;
        addinTypes[10] = JsAddin.class;
        addinTypes[11] = NetAddin.class;
        addinTypes[13] = GuideAddin.class;
        addinTypes[14] = EffectAddin.class;
        addinTypes[15] = TimerAddin.class;
    }

    /**
     * Drops the reference to the table, so addinTypes is null afterwards.
     */
    public void release() {
        addinTypes = null;
    }
}
