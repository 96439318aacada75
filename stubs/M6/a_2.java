// Stand-in: Play Services' AbstractSafeParcelable (com.google.android.gms.common.internal.safeparcel) under its shrunk name.
package M6;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
