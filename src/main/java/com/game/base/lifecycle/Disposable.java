package com.game.base.lifecycle;

/**
 * Something that holds resources until it is released. The project's one Disposable: the other
 * packages' callers import this type.
 */
public interface Disposable {
    /**
     * Releases the implementer's resources. What exactly is released is up to each implementer.
     */
    public void dispose();
}
