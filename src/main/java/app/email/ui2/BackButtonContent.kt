/*
 * Draws a 16 dp icon button showing a grey horizontal-rule icon. The optional click lambda is
 * wrapped in a remembered NullableClickCallback, so a null handler still gives a button, but its
 * clicks do nothing.
 */
package app.email.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BackButtonContent(onBackClick: (() -> Unit)?) {
    IconButton(
        onClick = remember(onBackClick) { NullableClickCallback(onBackClick) },
        modifier = Modifier.size(16.dp).padding(1.dp),
        content = DividerSingletons.dividerLambda
    )
}
