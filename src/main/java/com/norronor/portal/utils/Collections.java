/*
 * Null-tolerant emptiness tests; isNotEmpty is the negation of isEmpty, so both agree on null.
 */
package com.norronor.portal.utils;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public class Collections {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
