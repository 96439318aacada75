// Stand-in: Compose UI's AndroidCompositionLocals (shrunk name B0.j0_2): b_5 is LocalContext.
package B0

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext

object j0_2 {
    @JvmField
    val b_5: ProvidableCompositionLocal<Context> = LocalContext
}
