// Stand-in for a shrunk Firebase Auth record read back by s8.L_2: one string (id 1).
package s8;

public final class s_2 {
    public final String a;

    public s_2(String a) {
        this.a = a;
    }
}
