package app.ui.controls

import androidx.compose.runtime.Composable

/**
 * Empty composable content.
 */
object SpacerContentHolder {
    /**
     * Draws nothing. Use it where a composable slot needs content.
     */
    val content: @Composable () -> Unit = {}
}
