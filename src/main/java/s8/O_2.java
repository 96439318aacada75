/*
 * Rebuilds a B_2 from a parcel: strings from ids 1, 2 and 4 and a long from id 3, skipping other
 * ids. Absent strings stay null and an absent long stays 0.
 */
package s8;

import android.os.Parcel;
import android.os.Parcelable;

public final class O_2 implements Parcelable.Creator<B_2> {
    @Override
    public final B_2 createFromParcel(Parcel parcel) {
        int validate = M6.b_2.u(parcel);
        long readLong = 0;
        String readString = null;
        String readString2 = null;
        String readString3 = null;
        // Reads fields by their id and skips unknown ones.
        while (parcel.dataPosition() < validate) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // Each id is the low 16 bits of the header int, so these char comparisons ignore the
            // upper bits.
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            M6.b_2.t(readInt, parcel);
                        } else {
                            readString3 = M6.b_2.f(readInt, parcel);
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
        M6.b_2.j(validate, parcel);
        // The long from id 3 goes first, then the strings for ids 1, 2 and 4.
        return new B_2(readLong, readString, readString2, readString3);
    }

    @Override
    public final B_2[] newArray(int i) {
        return new B_2[i];
    }
}
