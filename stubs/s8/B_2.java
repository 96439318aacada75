// Stand-in for a shrunk Firebase Auth record read back by s8.O_2 (a phone multi-factor info: enrolled at, uid, name, number).
package s8;

public final class B_2 {
    public final long a;
    public final String b;
    public final String c;
    public final String d;

    public B_2(long a, String b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
