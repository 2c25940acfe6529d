/*
 * Null-safe check: null and empty collections both give false.
 */
package com.jallera.meldarix.utils;

import java.util.Collection;

public class ListUtils {

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
