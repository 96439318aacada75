// Stand-in: material3's TabRowDefaults (shrunk name Q.n5_2.a): a(modifier, height, color, composer, changed,
// default) is the tab indicator line.
package Q

import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import T.anyColor
import T.isDefault
import T.runComposable

class n5_2 private constructor() {
    /**
     * The changed flags are never read, unlike the library's compiled SecondaryIndicator, which
     * uses them to decide whether it may skip.
     */
    fun a(modifier: Modifier?, height: Float, color: Any?, composer: Composer, changed: Int, default: Int) =
        runComposable(composer) {
            TabRowDefaults.SecondaryIndicator(
                modifier = if (default.isDefault(0) || modifier == null) Modifier else modifier,
                height = if (default.isDefault(1)) 3.dp else Dp(height),
                color = if (default.isDefault(2)) androidx.compose.material3.MaterialTheme.colorScheme.primary else anyColor(color),
            )
        }

    companion object {
        @JvmField
        val a = n5_2()
    }
}
