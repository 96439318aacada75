/*
 * Lazy-list item that draws only the shared verticalSpacer.
 */
package app.mail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.DividerItemContent() {
    verticalSpacer()
}
