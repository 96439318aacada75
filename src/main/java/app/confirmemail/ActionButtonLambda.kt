/*
 * Draws the bottom action button between two 16 dp gaps and calls onBack when it is tapped.
 */
package app.confirmemail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.ui.buttons.HighlightButton

@Composable
internal fun ActionButton(onBack: () -> Unit) {
    Spacer(modifier = Modifier.height(16.dp))
    // The click goes straight to onBack; nothing is read or changed here.
    HighlightButton(
        R.string.btn_go_email,
        modifier = Modifier.padding(horizontal = 16.dp),
        onClick = onBack,
    )
    Spacer(modifier = Modifier.height(16.dp))
}
