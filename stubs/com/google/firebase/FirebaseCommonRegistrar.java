// Stand-in: Firebase common's FirebaseCommonRegistrar (no served package runs here); a is its safeValue.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {}

    /** Makes a value safe for a user-agent token: spaces and slashes become underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
