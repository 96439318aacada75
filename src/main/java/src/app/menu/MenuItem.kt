package app.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mail2.ThemeHost

/** A clickable menu row: the icon and the label in one tint, with a divider under it when asked. */
@Composable
fun MenuItem(
    iconRes: Int,
    labelRes: Int,
    onClick: () -> Unit,
    tint: Color = ThemeHost.currentColors.onSettings,
    showDivider: Boolean = true,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
            Spacer(Modifier.width(12.dp))
            Text(stringResource(labelRes), color = tint, style = MaterialTheme.typography.bodyLarge)
        }
        if (showDivider) HorizontalDivider(color = ThemeHost.currentColors.divider)
    }
}
