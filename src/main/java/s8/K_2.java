/*
 * Forwards its five stored w_2 values, in field order a to e, plus the container to the
 * registrar's component lambda; unset fields go as null.
 */
package s8;

import com.google.firebase.auth.FirebaseAuthRegistrar;

public final class K_2 implements u8.d_2 {
     public u8.w_2 a;
     public u8.w_2 b;
     public u8.w_2 c;
     public u8.w_2 d;
     public u8.w_2 e;

    @Override
    public final Object d(u8.x_2 container) {
        return FirebaseAuthRegistrar._lambda$getComponents$0(
                a, b, c, d, e, container
        );
    }
}
