/*
 * Holds two composable lambdas: one draws the loading indicator, and the other shows that same
 * lambda inside the themed host.
 */
package compose2

import androidx.compose.runtime.Composable
import app.mail2.ThemeHost
import ui.actions.LoadingIndicator

object ComposableSingletons {
    val content1: @Composable () -> Unit = {
        LoadingIndicator.drawLoadingIndicator()
    }
    val content2: @Composable () -> Unit = {
        ThemeHost.ThemedContent(content = content1)
    }
}
