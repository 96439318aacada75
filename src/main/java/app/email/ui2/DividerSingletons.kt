/*
 * Provides the horizontal-rule icon content shown by BackButtonContent, created once so every
 * button reuses the same lambda. It has no content description, and its tint is the same grey as
 * ContactRow's background.
 */
package app.email.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HorizontalRule
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object DividerSingletons {
    val dividerLambda: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.HorizontalRule,
            contentDescription = null,
            tint = Color(0xFFE0E0E0)
        )
    }
}
