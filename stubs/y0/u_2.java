// Stand-in: Compose UI's LayoutKt (shrunk name y0.u_2): a(modifier) is modifierMaterializerOf (PublishedApi
// in Kotlin, public on the JVM).
package y0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class u_2 {
    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> a(Modifier modifier) {
        return LayoutKt.modifierMaterializerOf(modifier);
    }

    private u_2() {}
}
