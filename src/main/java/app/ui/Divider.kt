/*
 * Draws a Material divider in the current app theme's divider color, passing the caller's modifier
 * through.
 */
package app.ui

import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors

@Composable
fun Divider(modifier: Modifier = Modifier) {
    val colorScheme = LocalAppColors.current
    MaterialDivider(
        modifier = modifier,
        color = colorScheme.divider,
    )
}
