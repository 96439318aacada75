package controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The top row of a modal sheet: one button that leaves it, a back arrow at the start when
 * [showBack] holds, else a cross at the end.
 */
@Composable
fun SheetDismissControl(showBack: Boolean, onNavigationAction: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = if (showBack) Arrangement.Start else Arrangement.End,
    ) {
        IconButton(onClick = onNavigationAction) {
            Icon(
                imageVector = if (showBack) Icons.AutoMirrored.Filled.ArrowBack else Icons.Filled.Close,
                contentDescription = if (showBack) "Back" else "Close",
                tint = MaterialTheme.colorScheme.onBackground,
            )
        }
    }
}
