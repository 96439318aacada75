// Stand-in for a shrunk Firebase Auth record read back by s8.N_2: four strings and a flag.
package s8;

public final class x_2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final boolean e;

    public x_2(String a, String b, String c, String d, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
