package com.albedor.ui.event;

/**
 * Focus or close state change of a control.
 */
public class StateEvent {
}
