// Stand-in: Compose UI's AndroidView_androidKt (shrunk name a1.d_2): b(factory, modifier) is AndroidView.
package a1

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

object d_2 {
    @Composable
    @JvmStatic
    fun <T : View> b(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) =
        AndroidView(factory, modifier, update)
}
