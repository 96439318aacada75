// Stand-in for a shrunk Firebase Auth credential base holding two tokens, in the order its subclasses pass them.
package s8;

public class i {
    public final String a;
    public final String b;

    public i(String first, String second) {
        this.a = first;
        this.b = second;
    }
}
