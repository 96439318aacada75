// Stand-in: Compose UI's inspectable-value helpers (shrunk name B0.W0_2): a_6 is NoInspectorInfo.
package B0

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

object W0_2 {
    @JvmField
    val a_6: InspectorInfo.() -> Unit = NoInspectorInfo
}
