/*
 * Draws one account-menu row: an icon and a text label, both in the same tint, over a full-width
 * tap target, with an optional divider underneath.
 */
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A row of the account menu: an icon and a label in [tint]; a divider below it when [showDivider]. */
@Composable
fun MenuItem(iconRes: Int, labelRes: Int, onClick: () -> Unit, tint: Color, showDivider: Boolean = true) {
    Column {
        // clickable comes before padding, so the padded area is part of the tap target and ripple,
        // not just the icon and text.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No content description, because the label next to it already names the row for
            // accessibility.
            Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
            Spacer(modifier = Modifier.width(12.dp))
            Text(text = stringResource(labelRes), color = tint, fontSize = 16.sp)
        }
        // The divider sits outside the clickable Row, so it is not part of the tap target;
        // showDivider defaults to true.
        if (showDivider) HorizontalDivider()
    }
}
