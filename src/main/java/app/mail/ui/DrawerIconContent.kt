/*
 * Draws a small edit icon tinted with the theme's iconContainer color. The 4.dp padding is applied
 * inside the 16.dp size, so the image itself is drawn in an 8.dp square.
 */
package app.mail.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.mail2.ThemeHost.currentColors as ExtendedColors

@Composable
fun DrawerIconContent() {
    Icon(
        painterResource(R.drawable.edit_24px),
        stringResource(R.string.copy_text),
        modifier = Modifier.size(16.dp).padding(4.dp),
        tint = ExtendedColors.iconContainer,
    )
}
