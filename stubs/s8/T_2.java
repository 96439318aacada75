// Stand-in for the shrunk Parcelable.Creator of s8.H_2: reads back what H_2.writeToParcel writes (ids 2 to 5).
package s8;

import android.os.Parcel;
import android.os.Parcelable;

public final class T_2 implements Parcelable.Creator<H_2> {
    @Override
    public H_2 createFromParcel(Parcel parcel) {
        int end = M6.b_2.u(parcel);
        H_2 value = new H_2();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 2: value.a = M6.b_2.f(header, parcel); break;
                case 3: value.b = M6.b_2.f(header, parcel); break;
                case 4: value.c = M6.b_2.k(header, parcel); break;
                case 5: value.d = M6.b_2.k(header, parcel); break;
                default: M6.b_2.t(header, parcel);
            }
        }
        M6.b_2.j(end, parcel);
        return value;
    }

    @Override
    public H_2[] newArray(int size) {
        return new H_2[size];
    }
}
