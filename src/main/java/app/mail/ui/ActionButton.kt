/*
 * Renders a full-width text button whose height is ActionButtonSpacing. The caller's modifier is
 * applied first, and the label comes from the shared TextButtonSlots lambda.
 */
package app.mail.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ActionButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(ActionButtonSpacing),
        content = TextButtonSlots.textButtonLambda,
    )
}
