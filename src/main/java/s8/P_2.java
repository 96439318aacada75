/*
 * Rebuilds a C_2 from the token in field 1, the id C_2.writeToParcel writes, skipping any other
 * field.
 */
package s8;

import android.os.Parcel;
import android.os.Parcelable;

public final class P_2 implements Parcelable.Creator<C_2> {
    @Override
    public final C_2 createFromParcel(Parcel parcel) {
        int validate = M6.b_2.u(parcel);
        String tokenReadString = null;
        // Reads fields by their id and skips unknown ones.
        while (parcel.dataPosition() < validate) {
            int readInt = parcel.readInt();

            if (((char) readInt) != 1) {
                M6.b_2.t(readInt, parcel);
            } else {
                tokenReadString = M6.b_2.f(readInt, parcel);
            }
        }
        M6.b_2.j(validate, parcel);
        // With no field 1 the token stays null and still reaches C_2's constructor, which passes
        // it to o_2.e before storing it.
        return new C_2(tokenReadString);
    }

    @Override
    public final C_2[] newArray(int i) {
        return new C_2[i];
    }
}
