/*
 * Null-tolerant string comparison, emptiness checks and list joining; nothing here keeps state.
 */
package com.norronor.portal.utils;

import java.util.List;

/**
 * Null-safe string helpers.
 */
public class Strings {

    /**
     * Two nulls are equal; null never equals a string.
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEmpty(String str) {
        // Only the length is checked, so " " counts as not empty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Joins the items with ",", e.g. [a, b] gives "a,b".
     */
    public static String list2String(List<?> list) {
        return list2String(list, ",");
    }

    /**
     * A null list gives "".
     */
    public static String list2String(List<?> list, String separator) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) builder.append(separator);
                // append(Object) writes a null item as "null" and any other item by its
                // toString(). For example, [1, null] joined with ";" gives "1;null", and an empty
                // list gives "".
                builder.append(list.get(i));
            }
        }
        return builder.toString();
    }
}
