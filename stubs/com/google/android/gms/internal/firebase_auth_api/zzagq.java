// Stand-in for a Firebase Auth internal parcelable (nested in a multi-factor record); carries no fields here.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzagq implements Parcelable {
    public static final Parcelable.Creator<zzagq> CREATOR = new Parcelable.Creator<zzagq>() {
        @Override
        public zzagq createFromParcel(Parcel parcel) {
            return new zzagq();
        }

        @Override
        public zzagq[] newArray(int size) {
            return new zzagq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
