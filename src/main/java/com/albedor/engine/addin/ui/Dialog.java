package com.albedor.engine.addin.ui;

import com.albedor.ui.event.Control;
import com.albedor.ui.event.DisposeEvent;
import com.albedor.ui.event.DisposeListener;
import com.albedor.ui.event.MouseEvent;
import com.albedor.ui.event.PaintEvent;
import com.albedor.ui.event.PaintListener;
import com.albedor.ui.event.StateEvent;
import com.albedor.ui.event.StateListener;
import com.melleZa.blackSMA.canvas.Graphics;

import java.util.ArrayList;
import java.util.List;

/**
 * Engine form: a top-level control that UIAddin paints and passes pointer events to while shown.
 * Its paint listeners draw it after the base paint (a filled background) unless that is removed.
 */
public class Dialog extends Control {

    /**
     * Hears every pointer event of the form.
     */
    public interface MouseHandler {
        public void onMouse(MouseEvent event);
    }

    private boolean basePaint = true;
    private int background = 0xFF000000;
    private final List<PaintListener> paintListeners = new ArrayList<PaintListener>();
    private final List<StateListener> closeListeners = new ArrayList<StateListener>();
    private final List<StateListener> focusListeners = new ArrayList<StateListener>();
    private final List<DisposeListener> disposeListeners = new ArrayList<DisposeListener>();
    private final List<Control> controls = new ArrayList<Control>();
    private MouseHandler mouseHandler;
    private boolean checkPoint;

    public Dialog(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public void removeBasePaintEvent() {
        basePaint = false;
    }

    public void addPaintListener(PaintListener listener) {
        paintListeners.add(listener);
    }

    public void addCloseListener(StateListener listener) {
        closeListeners.add(listener);
    }

    public void addFocusListener(StateListener listener) {
        focusListeners.add(listener);
    }

    public void addDisposeListener(DisposeListener listener) {
        disposeListeners.add(listener);
    }

    /**
     * @param checkPoint when true, only events inside the form reach the handler
     */
    public void setMouseHandler(MouseHandler handler, boolean checkPoint) {
        this.mouseHandler = handler;
        this.checkPoint = checkPoint;
    }

    public void add(Control control) {
        controls.add(control);
    }

    public void showDialog() {
        UIAddin.getInstance().show(this);
        fireState(focusListeners);
    }

    public void hide() {
        UIAddin.getInstance().remove(this);
        fireState(focusListeners);
    }

    /**
     * Hides the form and tells its close listeners.
     */
    public void close() {
        hide();
        fireState(closeListeners);
    }

    public void dispose() {
        UIAddin.getInstance().remove(this);
        for (DisposeListener listener : disposeListeners) {
            listener.onDispose(this, new DisposeEvent());
        }
    }

    public void paint(Graphics g) {
        if (basePaint) {
            g.setColor(background);
            g.drawTextureRect(x, y, width, height);
        }
        PaintEvent e = new PaintEvent(g);
        for (PaintListener listener : new ArrayList<PaintListener>(paintListeners)) {
            listener.onPaint(this, e);
        }
    }

    @Override
    public void dispatchPointer(int action, MouseEvent e) {
        for (Control control : new ArrayList<Control>(controls)) {
            if (control.contains(e.getX(), e.getY())) {
                control.dispatchPointer(action, e);
            }
        }
        if (mouseHandler != null && (!checkPoint || contains(e.getX(), e.getY()))) {
            mouseHandler.onMouse(e);
        }
        super.dispatchPointer(action, e);
    }

    private void fireState(List<StateListener> listeners) {
        for (StateListener listener : new ArrayList<StateListener>(listeners)) {
            listener.onStateChanged(this, new StateEvent());
        }
    }
}
