/*
 * Rebuilds an F_2 from a parcel, taking the token from field 1 and the secret from field 2, the
 * ids F_2 writes.
 */
package s8;

import android.os.Parcel;
import android.os.Parcelable;

public final class S_2 implements Parcelable.Creator<F_2> {
    @Override
    public final F_2 createFromParcel(Parcel parcel) {
        int validate = M6.b_2.u(parcel);
        String readString = null;
        String readString2 = null;
        // Reads fields by their id and skips unknown ones.
        while (parcel.dataPosition() < validate) {
            int readInt = parcel.readInt();
            char c = (char) readInt;

            if (c != 1) {
                if (c != 2) {
                    M6.b_2.t(readInt, parcel);
                } else {
                    readString2 = M6.b_2.f(readInt, parcel);
                }
            } else {
                readString = M6.b_2.f(readInt, parcel);
            }
        }
        M6.b_2.j(validate, parcel);
        // Missing fields stay null and still reach F_2's constructor, which passes each to o_2.e;
        // a repeated id keeps its last value.
        return new F_2(readString, readString2);
    }

    @Override
    public final F_2[] newArray(int i) {
        return new F_2[i];
    }
}
