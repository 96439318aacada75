// Stand-in: Play Services' Preconditions (com.google.android.gms.common.internal) under its shrunk name.
package com.google.android.gms.common.internal;

public final class o_2 {
    private o_2() {}

    /** checkNotEmpty */
    public static String e(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** checkNotNull */
    public static <T> T i(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
