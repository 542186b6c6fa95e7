package com.albedor.engine.addin.guide;

import com.albedor.engine.addin.Addin;

/**
 * Add-in slot 13: scene guide animations.
 */
public class GuideAddin extends Addin {
}
