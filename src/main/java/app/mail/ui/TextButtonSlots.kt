/*
 * Keeps one RowScope lambda that renders TextButtonContent, which ActionButton passes as its
 * content.
 */
package app.mail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object TextButtonSlots {
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        TextButtonContent()
    }
}
