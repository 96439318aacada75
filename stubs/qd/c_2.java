// Stand-in: kotlin-reflect's FqName (kotlin.reflect.jvm.internal.impl.name) under its shrunk name.
package qd;

public final class c_2 {
    public final String fqName;

    public c_2(String fqName) {
        this.fqName = fqName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && fqName.equals(((c_2) o).fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName;
    }
}
