// Stand-in for the Qiniu upload SDK (com.qiniu.android; the 7.x API is not served): string helpers.
package com.qiniu.android.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static String join(String[] array, String sep) {
        if (array == null) return null;
        return String.join(sep, array);
    }
}
