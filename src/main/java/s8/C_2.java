/*
 * Holds one token, copies itself via A(), and parcels the token as field 1, which P_2 reads back.
 */
package s8;

import android.os.Parcel;
import android.os.Parcelable;

public final class C_2 extends c_2 {

    public static final Parcelable.Creator<C_2> CREATOR =
            new P_2();
    // (id: 1)
    public final String a;

    public C_2(String token) {
        com.google.android.gms.common.internal.o_2.e(token);
        this.a = token;
    }

    @Override
    public final c_2 A() {
        return new C_2(this.a);
    }

    @Override
    public final String z() {
        return "playgames.google.com";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Every field write must sit between J, whose result is kept in start, and K, which
        // receives it.
        int start = U6.b_2.J(20293, dest);
        U6.b_2.C(dest, 1, a, false);
        U6.b_2.K(start, dest);
    }
}
