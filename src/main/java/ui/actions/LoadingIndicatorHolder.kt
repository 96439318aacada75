package ui.actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** drawLoadingIndicator under the holder name the screens call it by (LoadingIndicator.drawLoadingIndicator). */
object LoadingIndicator {
    @Composable
    fun drawLoadingIndicator(modifier: Modifier = Modifier) = ui.actions.drawLoadingIndicator(modifier)
}
