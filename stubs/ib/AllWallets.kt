// Stand-in: the merged lambdas of the "All wallets" button (shrunk ib.*): a_2.a_6 its image, b_2 its trailing
// count (greyed when disabled), c_2 its restart lambda.
package ib

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import T.runComposable

object a_2 {
    @JvmField val a_6: (Composer, Int) -> Unit = { composer, _ ->
        runComposable(composer) { Icon(Icons.Filled.Apps, contentDescription = null, modifier = Modifier.size(40.dp)) }
    }
}

class b_2(private val text: String, private val enabled: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        Text(text, color = if (enabled) Color.Unspecified else Color.Gray)
    }
}

class c_2(
    private val text: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        app.ui.util.UiHelpers.AllWalletsButton(text, enabled, onClick, composer, changed or 1, defaults)
}
