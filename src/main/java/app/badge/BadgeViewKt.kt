package app.badge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mail.model.Badge
import app.mail.model.iconRes
import app.mail.model.labelRes

/**
 * Shows a [CountChip] for the given badge, or an empty box for [Badge.NONE].
 */
@Composable
fun BadgeView(badge: Badge) {
    // For Badge.NONE a zero-height box still emits a node but takes no vertical space.
    if (badge == Badge.NONE) {
        Box(Modifier.height(0.dp))
    } else {
        CountChip(badge.labelRes(), badge.iconRes())
    }
}
