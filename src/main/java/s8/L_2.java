/*
 * Rebuilds an s_2 from a parcel, keeping only the string in field 1.
 */
package s8;

import android.os.Parcel;
import android.os.Parcelable;

public final class L_2 implements Parcelable.Creator<s_2> {
    @Override
    public final s_2 createFromParcel(Parcel parcel) {
        int validate = M6.b_2.u(parcel);
        String readString = null;
        // Reads fields by their id and skips unknown ones.
        while (parcel.dataPosition() < validate) {
            int readInt = parcel.readInt();

            // Casting to char keeps only the low 16 bits of the header int as the id; with no id 1
            // in the parcel, s_2 receives null.
            if (((char) readInt) != 1) {
                M6.b_2.t(readInt, parcel);
            } else {
                readString = M6.b_2.f(readInt, parcel);
            }
        }
        M6.b_2.j(validate, parcel);
        return new s_2(readString);
    }

    @Override
    public final s_2[] newArray(int i) {
        return new s_2[i];
    }
}
