// Stand-in for a shrunk Firebase Auth record read back by s8.Q_2: two strings, a time and a nested record.
package s8;

import com.google.android.gms.internal.firebase_auth_api.zzagq;

public final class E_2 {
    public final String a;
    public final String b;
    public final long c;
    public final zzagq d;

    public E_2(String a, String b, long c, zzagq d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
