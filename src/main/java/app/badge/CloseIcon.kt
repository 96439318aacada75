/*
 * Draws a fixed-size decorative mark: a filled circle in the theme's delete-button colour with a
 * centred close glyph.
 */
package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mail2.ThemeHost

/** The cross in a circle that heads delete confirmations. */
@Composable
fun CloseIcon() {
    // Both colours come from ThemeHost, so the circle and the glyph stay a matching pair.
    val colors = ThemeHost.currentColors
    Box(Modifier.size(64.dp).background(colors.deleteButton, CircleShape), contentAlignment = Alignment.Center) {
        // No content description, so accessibility services skip the glyph.
        Icon(Icons.Outlined.Close, contentDescription = null, modifier = Modifier.size(24.dp), tint = colors.onDeleteButton)
    }
}
