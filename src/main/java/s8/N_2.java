/*
 * Rebuilds an x_2 from a parcel: strings from ids 1, 2, 4 and 6 and a boolean from id 5, with id 3
 * and any unknown id skipped. Fields may arrive in any order, the loop runs until the parcel
 * position reaches the bound u returned, and j is given that same bound once the loop ends.
 */
package s8;

import android.os.Parcel;
import android.os.Parcelable;

public final class N_2 implements Parcelable.Creator<x_2> {
    @Override
    public final x_2 createFromParcel(Parcel parcel) {
        int validate = M6.b_2.u(parcel);
        String readString = null;
        String readString2 = null;
        String readString3 = null;
        String readString4 = null;
        // Stays false when id 5 is absent, just as absent strings stay null.
        boolean readBoolean = false;
        // Reads fields by their id and skips unknown ones.
        while (parcel.dataPosition() < validate) {
            int readInt = parcel.readInt();

            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 4) {
                        if (c != 5) {
                            if (c != 6) {
                                M6.b_2.t(readInt, parcel);
                            } else {
                                readString4 = M6.b_2.f(readInt, parcel);
                            }
                        } else {
                            readBoolean = M6.b_2.k(readInt, parcel);
                        }
                    } else {
                        readString3 = M6.b_2.f(readInt, parcel);
                    }
                } else {
                    readString2 = M6.b_2.f(readInt, parcel);
                }
            } else {
                readString = M6.b_2.f(readInt, parcel);
            }
        }
        M6.b_2.j(validate, parcel);
        // The boolean from id 5 is passed last, after the id 6 string, not in id order.
        return new x_2(readString, readString2, readString3, readString4, readBoolean);
    }

    @Override
    public final x_2[] newArray(int i) {
        return new x_2[i];
    }
}
