// Stand-in: material3's LocalTypography (shrunk name Q.V5_2.a_6), internal in Kotlin, public on the JVM.
package Q;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class V5_2 {
    public static final ProvidableCompositionLocal<Typography> a_6 = TypographyKt.getLocalTypography();

    private V5_2() {}
}
