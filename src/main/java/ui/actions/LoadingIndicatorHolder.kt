package ui.actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** drawLoadingIndicator under the names the screens call it by (LoadingIndicator.drawLoadingIndicator, LoadingIndicator()). */
object LoadingIndicator {
    @Composable
    fun drawLoadingIndicator(modifier: Modifier = Modifier) = ui.actions.drawLoadingIndicator(modifier)

    @Composable
    operator fun invoke(modifier: Modifier = Modifier) = ui.actions.drawLoadingIndicator(modifier)
}
