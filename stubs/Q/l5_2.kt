// Stand-in: material3's Tab (shrunk name Q.l5_2.b) in its decompiled, argument-reordered shape.
package Q

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import T.anyColor
import T.isDefault
import T.runComposable

object l5_2 {
    /**
     * The changed flags are never read, unlike the library's compiled Tab, which uses them to
     * decide whether it may skip recomposition.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        changed: Int,
        default: Int,
        selectedContentColor: Any?,
        unselectedContentColor: Any?,
        onClick: () -> Unit,
        text: Any?,
        icon: Any?,
        composer: Composer,
        modifier: Modifier?,
        interactionSource: MutableInteractionSource?,
        selected: Boolean,
        enabled: Boolean,
    ) = runComposable(composer) {
        val selectedColor = if (default.isDefault(6)) LocalContentColor.current else anyColor(selectedContentColor)
        Tab(
            selected = selected,
            onClick = onClick,
            modifier = if (default.isDefault(2) || modifier == null) Modifier else modifier,
            enabled = if (default.isDefault(3)) true else enabled,
            text = if (default.isDefault(4)) null else text as (@Composable () -> Unit)?,
            icon = if (default.isDefault(5)) null else icon as (@Composable () -> Unit)?,
            selectedContentColor = selectedColor,
            unselectedContentColor = if (default.isDefault(7)) selectedColor else anyColor(unselectedContentColor),
            interactionSource = if (default.isDefault(8)) null else interactionSource,
        )
    }
}
