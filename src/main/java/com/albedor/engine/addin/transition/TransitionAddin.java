/*
 * Keeps the DefaultTransition handed to setTransition as this add-in's scene transition.
 */
package com.albedor.engine.addin.transition;

import com.albedor.engine.addin.Addin;
import com.albedor.engine.setup.DefaultTransition;

/**
 * Add-in slot 7: the scene transition.
 */
public class TransitionAddin extends Addin {
    private DefaultTransition transition;

    public void setTransition(DefaultTransition transition) {
        this.transition = transition;
    }
}
