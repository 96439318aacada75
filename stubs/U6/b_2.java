// Stand-in: Play Services' SafeParcelWriter (com.google.android.gms.common.internal.safeparcel) under its shrunk name.
package U6;

import android.os.Parcel;

public final class b_2 {
    private b_2() {}

    /** writeHeader: a field id and the size of its value. */
    public static void L(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }

    /** beginObjectHeader: returns the position after the header, for K to fill in the size. */
    public static int J(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** finishObjectHeader */
    public static void K(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** writeString; a null value is written as an empty field when writeNull is set, else left out. */
    public static void C(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) L(parcel, id, 0);
            return;
        }
        int start = J(id, parcel);
        parcel.writeString(value);
        K(start, parcel);
    }
}
