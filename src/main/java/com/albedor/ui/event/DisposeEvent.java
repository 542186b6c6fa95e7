package com.albedor.ui.event;

/**
 * A control was disposed.
 */
public class DisposeEvent {
}
