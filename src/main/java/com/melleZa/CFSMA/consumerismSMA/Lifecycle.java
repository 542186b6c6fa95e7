/*
 * Hooks an Entry calls for resume, pause, disposal, event logging and dispatch; NO_ARGS is a
 * shared empty argument array.
 */
package com.melleZa.CFSMA.consumerismSMA;

/**
 * Lifecycle hooks created for an Entry.
 */
public interface Lifecycle {
    public static final Object[] NO_ARGS = new Object[0];
  
    public void resume();
 
    public void pause();
  
    public void dispose();
  
    public void logEvent(String event, Object... args);
  
    public Object dispatch(Object event, Object params);
}
