package com.albedor.engine.addin.ui;

import com.albedor.engine.addin.Addin;
import com.albedor.ui.event.MouseEvent;
import com.albedor.ui.event.MouseListener;
import com.albedor.ui.event.PaintEvent;
import com.albedor.ui.event.PaintListener;
import com.melleZa.blackSMA.canvas.Graphics;

import java.util.ArrayList;
import java.util.List;

/**
 * Add-in slot 2: the shown forms, painted bottom to top; pointer events go to the top one.
 */
public class UIAddin extends Addin {
    private static UIAddin instance;

    private final List<Dialog> dialogs = new ArrayList<Dialog>();
    private Graphics graphics;

    public UIAddin() {
        instance = this;
    }

    public static UIAddin getInstance() {
        return instance;
    }

    /**
     * A message form showing text number textId over the whole view; a release closes it.
     */
    public Dialog createDialog(String textId) {
        final String text = engine.getText(Integer.parseInt(textId));
        final Dialog dialog = new Dialog(0, 0, engine.getVirtualWidth(), engine.getVirtualHeight());
        dialog.addPaintListener(new PaintListener() {
            @Override
            public void onPaint(Object sender, PaintEvent e) {
                e.getGraphics().setColor(0xFFFFFFFF);
                e.getGraphics().drawText(text, engine.getVirtualWidth() >> 1, engine.getVirtualHeight() >> 1, 3);
            }
        });
        dialog.addMouseReleasedListener(new MouseListener() {
            @Override
            public void onMouseEvent(Object sender, MouseEvent e) {
                dialog.close();
            }
        });
        return dialog;
    }

    void show(Dialog dialog) {
        dialogs.remove(dialog);
        dialogs.add(dialog);
    }

    void remove(Dialog dialog) {
        dialogs.remove(dialog);
    }

    public void paint(Graphics g, boolean antialias) {
        this.graphics = g;
        for (Dialog dialog : new ArrayList<Dialog>(dialogs)) {
            dialog.paint(g);
        }
    }

    /**
     * The Graphics of the paint pass in progress, for add-ins that paint inside it.
     */
    public Graphics getGraphics() {
        return graphics;
    }

    /**
     * @param action 0 press, 1 release, 2 move, 6 rectangle
     */
    public void dispatchPointerEvent(int action, int x, int y, int dx, int dy, int mouseType) {
        if (dialogs.isEmpty()) {
            return;
        }
        MouseEvent e = new MouseEvent();
        e.set(x, y, mouseType);
        dialogs.get(dialogs.size() - 1).dispatchPointer(action, e);
    }

    public void refresh() {
    }

    @Override
    public void dispose() {
        dialogs.clear();
        super.dispose();
    }
}
