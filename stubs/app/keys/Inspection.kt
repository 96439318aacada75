// Stand-in: Compose's inspectable modifier wrapper (androidx.compose.ui.platform inspectable,
// NoInspectorInfo) under the names KeyUtils uses.
package app.keys

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

object Inspection {
    val NO_INFO: InspectorInfo.() -> Unit = NoInspectorInfo

    fun wrap(modifier: Modifier, info: InspectorInfo.() -> Unit, wrapped: Modifier): Modifier =
        modifier.then(wrapped)
}
