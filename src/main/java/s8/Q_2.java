/*
 * Rebuilds an E_2 from a parcel: strings from ids 1 and 2, a long from id 3 and a nested zzagq
 * object from id 4, read with that class's CREATOR. Other ids are skipped, and absent values stay
 * null, or 0 for the long.
 */
package s8;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzagq;

public final class Q_2 implements Parcelable.Creator<E_2> {
    @Override
    public final E_2 createFromParcel(Parcel parcel) {
        String readString = null;
        long readLong = 0;
        zzagq readParcelable = null;
        String readString2 = null;

        int validate = M6.b_2.u(parcel);
        // Reads fields by their id and skips unknown ones.
        while (parcel.dataPosition() < validate) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            M6.b_2.t(readInt, parcel);
                        } else {
                            readParcelable = M6.b_2.e(parcel, readInt, zzagq.CREATOR);
                        }
                    } else {
                        readLong = M6.b_2.q(readInt, parcel);
                    }
                } else {
                    readString2 = M6.b_2.f(readInt, parcel);
                }
            } else {
                readString = M6.b_2.f(readInt, parcel);
            }
        }
        // j receives the same bound the loop used, after the last field is read.
        M6.b_2.j(validate, parcel);

        // Arguments follow id order 1, 2, 3, 4: both strings, then the long, then the nested
        // object.
        return new E_2(readString, readString2, readLong, readParcelable);
    }

    @Override
    public final E_2[] newArray(int i) {
        return new E_2[i];
    }
}
