package settings.aliases

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import app.mail2.ThemeHost
import ui.actions.drawLoadingIndicator

/** The aliases screen's fixed slots: the tab row's divider and the loading overlay. */
object ComposableSingletons {
    val tabDivider: @Composable () -> Unit = {
        HorizontalDivider(color = ThemeHost.currentColors.divider)
    }

    val loadingOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
        drawLoadingIndicator()
    }
}
