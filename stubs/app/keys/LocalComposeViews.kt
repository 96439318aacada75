// Stand-in: the Compose platform locals the first commit reads (androidx.compose.ui.platform).
package app.keys

import androidx.compose.runtime.ProvidableCompositionLocal
import android.view.View
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView

object LocalComposeViews {
    val localView: ProvidableCompositionLocal<View> get() = LocalView
    val configuration: ProvidableCompositionLocal<android.content.res.Configuration> get() = LocalConfiguration
}
