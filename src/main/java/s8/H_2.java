/*
 * Parcelable holder of two strings and two flags written as fields 2 to 5; the Uri in e never
 * leaves the object.
 */
package s8;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class H_2 extends M6.a_2 {
    public static final Parcelable.Creator<H_2> CREATOR = new T_2();

    // (id: 2)
    public String a;
    // (id: 3)
    public String b;
    // (id: 4)
    public boolean c;
    // (id: 5)
    public boolean d;
    // Not written to the parcel.
    public Uri e;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = U6.b_2.J(20293, dest);
        U6.b_2.C(dest, 2, a, false);
        U6.b_2.C(dest, 3, b, false);
        U6.b_2.L(dest, 4, 4);
        // Flags go out as an int, true as 1 and false as 0, so a default instance writes 0 for
        // both.
        dest.writeInt(c ? 1 : 0);
        U6.b_2.L(dest, 5, 4);
        dest.writeInt(d ? 1 : 0);
        U6.b_2.K(start, dest);
    }
}
