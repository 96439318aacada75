/*
 * Lazy-list item that adds a fixed 12.dp vertical gap. DrawerButtonSlots uses it as the leading
 * spacer slot.
 */
package app.mail.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.SpacerItemContent() {
    Spacer(Modifier.height(12.dp))
}
