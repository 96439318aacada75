// Stand-in: Compose runtime/ui-unit helpers merged under the shrunk name N0.D_2: v(flags) is
// updateChangedFlags (internal in Kotlin, public on the JVM), l(n) is n.sp as TextUnit's packed Long.
package N0;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class D_2 {
    public static int v(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static long l(int n) {
        return text.ComposeUtils.unitsOf(n);
    }

    private D_2() {}
}
