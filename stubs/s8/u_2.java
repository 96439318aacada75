// Stand-in for a shrunk Firebase Auth base class (the parent of s8.A_2 and s8.D_2); they add nothing to it.
package s8;

public abstract class u_2 {
}
