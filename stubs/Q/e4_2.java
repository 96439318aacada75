// Stand-in: material3's LocalShapes (shrunk name Q.e4_2.a_6), internal in Kotlin, public on the JVM.
package Q;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class e4_2 {
    public static final ProvidableCompositionLocal<Shapes> a_6 = ShapesKt.getLocalShapes();

    private e4_2() {}
}
