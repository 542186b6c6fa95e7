package com.game.core.util;

import java.util.List;

/**
 * List helpers.
 */
public final class ListUtil {
    /**
     * Membership by equals, so a boxed short or int matches an equal element.
     */
    public static <T> boolean contains(List<T> list, T value) {
        // An empty list gives false, and a null value matches a null element.
        return list.contains(value);
    }
}
