/*
 * Wraps caller-supplied content in a platform dialog drawn as a card with 12dp rounded corners, a
 * 1dp divider-coloured border and the theme's dialog colours. The content runs inside a padded
 * Column, so it stacks from the top and is aligned to the start edge. Dialog calls onDismiss
 * according to the given properties, which by default allow dismissal by back press or an outside
 * tap.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.mail2.ThemeHost

@Composable
fun showModalDialog(
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable ColumnScope.() -> Unit
) {
    Dialog(onDismiss, properties) {

        val dialogColor = ThemeHost.currentColors().dialog
        val colors = ThemeHost.currentColors()

        Card(
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = dialogColor, contentColor = colors.onDialog),
            border = BorderStroke(1.dp, colors.divider),
        ) {

            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The content runs as a ColumnScope extension, so callers can use column modifiers
                // such as weight and align.
                content()
            }
        }
    }
}
