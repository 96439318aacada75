// Stand-in: Firebase Auth's AuthCredential under its shrunk name: a parcelable credential that names its provider (z) and copies itself (A).
package s8;

public abstract class c_2 extends M6.a_2 {
    public abstract String z();

    public abstract c_2 A();
}
