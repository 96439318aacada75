/*
 * Lazy-list footer item made only of the shared verticalSpacer.
 */
package app.mail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.FooterItemContent() {
    verticalSpacer()
}
