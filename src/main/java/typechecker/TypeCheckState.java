/*
 * Declares the operations a type-check state offers: status queries, begin/end and push/pop calls,
 * recording of diagnostics, types and seen entries, and access to qualifiers.
 */
package typechecker;

import java.util.LinkedHashSet;
import java.util.Set;

import qd.c_2;

public interface TypeCheckState {
    boolean isActive();

    boolean isEnabled();

    void reset();

    void begin();

    void end();

    void setOwner(TypeCheckOwner owner);

    void push();

    void record(Diagnostic diag);

    void addTypes(Set<? extends ThemeTypography> types);

    void pop();

    void abort();

    void finish();

    void setSeen(LinkedHashSet seen);

    void flush();

    Set<c_2> getQualifiers();
}
