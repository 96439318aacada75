package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The gap between a list row's trailing icons. */
@Composable
fun ItemSpacer() {
    Spacer(modifier = Modifier.width(4.dp))
}
