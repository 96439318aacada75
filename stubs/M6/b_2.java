// Stand-in: Play Services' SafeParcelReader (com.google.android.gms.common.internal.safeparcel)
// under its shrunk name: field headers are (size << 16 | id), or (0xFFFF0000 | id) followed by the size.
package M6;

import android.os.Parcel;
import android.os.Parcelable;

public final class b_2 {
    private b_2() {}

    private static int size(int header, Parcel parcel) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** validateObjectHeader: reads the object header and returns the position where the object ends. */
    public static int u(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(header, parcel);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != 20293) {
            // For a bad header or size, the library throws its own
            // SafeParcelReader.ParseException, while this stub throws IllegalStateException.
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** skipUnknownField */
    public static void t(int header, Parcel parcel) {
        parcel.setDataPosition(parcel.dataPosition() + size(header, parcel));
    }

    /** createString */
    public static String f(int header, Parcel parcel) {
        int size = size(header, parcel);
        int position = parcel.dataPosition();
        if (size == 0) return null;
        String value = parcel.readString();
        parcel.setDataPosition(position + size);
        return value;
    }

    /** readBoolean */
    public static boolean k(int header, Parcel parcel) {
        // The library fails when a boolean field's size isn't 4 or a long's isn't 8. This stub
        // reads the size and ignores it.
        size(header, parcel);
        return parcel.readInt() != 0;
    }

    /** readLong */
    public static long q(int header, Parcel parcel) {
        size(header, parcel);
        return parcel.readLong();
    }

    /** createParcelable */
    public static <T extends Parcelable> T e(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(header, parcel);
        int position = parcel.dataPosition();
        if (size == 0) return null;
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(position + size);
        return value;
    }

    /** ensureAtEnd */
    public static void j(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }
}
