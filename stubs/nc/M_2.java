// Stand-in: Kotlin's SetsKt (kotlin.collections) under its shrunk name: r is setOf(vararg).
package nc;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class M_2 {
    private M_2() {}

    @SafeVarargs
    public static <T> Set<T> r(T... elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }
}
