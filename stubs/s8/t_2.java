// Stand-in for a shrunk Firebase Auth record read back by s8.M_2: two strings.
package s8;

public final class t_2 {
    public final String a;
    public final String b;

    public t_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
