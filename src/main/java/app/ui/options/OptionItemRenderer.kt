/*
 * Draws one row of the option list by its index. Each row is a full-width, rounded, clickable Row
 * that shows the caller's slot. Selected items also get a highlight background and a trailing
 * icon. Tapping a row reports its item through onOptionClick.
 */
package app.ui.options

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mail2.ThemeHost

class OptionItemRenderer<T>(
    private val options: List<SelectableItem<T>>,
    private val modifier: Modifier,
    private val onOptionClick: (SelectableItem<T>) -> Unit,
    private val itemContent: @Composable RowScope.(SelectableItem<T>) -> Unit,
) {

    @Composable
    fun Render(index: Int) {
        // Throws if index is outside options; OptionListBuilder only asks for indices 0 until
        // options.size.
        val option = options[index]
        val backgroundColor: Color =
            if (option.isSelected) ThemeHost.localColorScheme.current.selectionBackground else Color.Unspecified

        // Clip comes before background so the highlight takes the 4dp rounded corners, and
        // clickable comes before padding so the 12dp inset counts as touch area.
        val rowModifier: Modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .clickable { onOptionClick(option) }
            .padding(12.dp)

        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            itemContent(option)

            // The icon takes weight 0.1 next to the 0.9-weighted default slot; in unselected rows
            // only the slot is weighted, so it fills the row.
            if (option.isSelected) {
                Icon(
                    painter = painterResource(id = 2131230912),
                    contentDescription = stringResource(2131952265),
                    modifier = Modifier
                        .size(14.dp)
                        .weight(0.1f),
                    tint = ThemeHost.localColorScheme.current.blue900OnLightBlue100OnDark,
                )
            }
        }
    }
}
