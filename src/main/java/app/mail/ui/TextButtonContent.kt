/*
 * Draws the label inside ActionButton's TextButton, which is the add_eth_address_submit string at
 * 20.sp in the theme's onBadgeContainer color. The explicit fontSize and fontWeight take
 * precedence over the values in the bodyMedium style. fillMaxWidth stretches the text across the
 * button's row.
 */
package app.mail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.R
import app.mail2.ThemeHost.currentColors as ExtendedColors
import androidx.compose.material3.Text

@Composable
fun RowScope.TextButtonContent() {
    Text(
        stringResource(R.string.add_eth_address_submit),
        modifier = Modifier.fillMaxWidth(),
        color = ExtendedColors.onBadgeContainer,
        fontSize = 20.sp,
        fontWeight = N0.w_2.X,
        style = MaterialTheme.typography.bodyMedium,
    )
}
