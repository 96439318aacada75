/*
 * Holds a token and a secret, copies both via A(), and parcels them as fields 1 and 2, the ids S_2
 * reads back.
 */
package s8;

import android.os.Parcel;
import android.os.Parcelable;

public final class F_2 extends c_2 {

    public static final Parcelable.Creator<F_2> CREATOR =
            new S_2();

    // (id: 1)
    public final String a;
    // (id: 2)
    public final String b;

    public F_2(String token, String secret) {
        // Each value goes through o_2.e before it is stored, token first, then secret.
        com.google.android.gms.common.internal.o_2.e(token);
        this.a = token;
        com.google.android.gms.common.internal.o_2.e(secret);
        this.b = secret;
    }

    @Override
    public final c_2 A() {
        return new F_2(this.a, this.b);
    }

    @Override
    public final String z() {
        return "twitter.com";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field writes stay between J and K, which takes J's start value.
        int start = U6.b_2.J(20293, dest);
        U6.b_2.C(dest, 1, a, false);
        U6.b_2.C(dest, 2, b, false);
        U6.b_2.K(start, dest);
    }
}
