// Stand-in: Firebase Auth's FirebaseAuthRegistrar (no served package runs here): its component factory, which
// builds the auth instance of the container's app (the executors' qualifiers a to e are not needed by the stand-in).
package com.google.firebase.auth;

public final class FirebaseAuthRegistrar {
    private FirebaseAuthRegistrar() {}

    public static Object _lambda$getComponents$0(u8.w_2<?> a, u8.w_2<?> b, u8.w_2<?> c, u8.w_2<?> d, u8.w_2<?> e,
                                                u8.x_2 container) {
        return FirebaseAuth.getInstance(container.get(i8.f_2.class));
    }
}
