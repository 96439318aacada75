/*
 * Rebuilds a t_2 from a parcel by reading string fields 1 and 2 and skipping every other id.
 */
package s8;

import android.os.Parcel;
import android.os.Parcelable;

public final class M_2 implements Parcelable.Creator<t_2> {
    @Override
    public final t_2 createFromParcel(Parcel parcel) {
        String readString = null;
        int validate = M6.b_2.u(parcel);
        String readWord = null;
        // Reads fields by their id and skips unknown ones.
        while (parcel.dataPosition() < validate) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // The id is the header's low 16 bits; if an id repeats, the later value wins, and a
            // missing field leaves null.
            if (c != 1) {
                if (c != 2) {
                    M6.b_2.t(readInt, parcel);
                } else {
                    readWord = M6.b_2.f(readInt, parcel);
                }
            } else {
                readString = M6.b_2.f(readInt, parcel);
            }
        }
        M6.b_2.j(validate, parcel);
        // Field 1 goes first and field 2 second, whatever their order in the parcel.
        return new t_2(readString, readWord);
    }

    @Override
    public final t_2[] newArray(int i) {
        return new t_2[i];
    }
}
