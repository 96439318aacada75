package app.ui.controls

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Generic icon button that uses [LabelledIconHolder] content.
 *
 * @param onClick Action invoked when tapped.
 */
@Composable
fun ToolbarIconButton(onClick: () -> Unit) {
    // Every instance shows the same icon, taken from LabelledIconHolder.
    IconButton(
        onClick = onClick,
        content = LabelledIconHolder.content
    )
}
