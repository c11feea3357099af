/*
 * A null-safe emptiness check; a string of only whitespace counts as non-empty.
 */
package com.zalvilor.utils;

public class StringUtil {
    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
