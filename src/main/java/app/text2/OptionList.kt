/*
 * Draws a multi-select field whose tap goes to onClick and whose selected options appear as
 * removable chips. Only options with isSelected set are shown, in list order; when none are, the
 * hint stands in their place. Each chip wraps its option in an OptionClickAction, so tapping the
 * chip hands that option to onDeleteOptionClick. A down-arrow icon fills the last tenth of the row
 * width.
 */
package app.text2

import app.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mail2.ThemeHost
import app.ui.options.SelectableItem

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T> showOptions(
    hint: String,
    options: List<SelectableItem<T>>,
    onClick: () -> Unit,
    onDeleteOptionClick: (SelectableItem<T>) -> Unit,
    modifier: Modifier = Modifier
) {
    // This is recomputed from the passed list on every composition, so the chips follow whatever
    // selection state the caller supplies.
    val selectedOptions = options.filter { it.isSelected }
    // The field-wide click handler encloses the chips, and a tap on a chip is taken by the chip's
    // own handler instead of this one.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(1.dp, ThemeHost.currentColors().borderColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no selected options, the hint is shown in the hint color on one ellipsized
            // line, taking the same 0.9 weight the chips would.
            if (selectedOptions.isEmpty()) {
                Text(
                    text = hint,
                    modifier = Modifier.weight(0.9f),
                    color = ThemeHost.currentColors().hintColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            } else {
                // Chips wrap onto further lines when they do not fit the 0.9-weighted width,
                // keeping 7dp between chips and 7dp between lines.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.9f),
                    horizontalArrangement = Arrangement.spacedBy(7.dp),
                    verticalArrangement = Arrangement.spacedBy(7.dp)
                ) {
                    // Clip comes before background so the accent fill gets rounded 4dp corners,
                    // and clickable comes before padding so the padded area also counts as part of
                    // the chip.
                    selectedOptions.forEach { option ->
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .background(ThemeHost.currentColors().accentColor, RectangleShape)
                                .clickable(onClick = OptionClickAction(onDeleteOptionClick, option))
                                .padding(horizontal = 5.dp, vertical = 2.dp)
                        ) {
                            // The chip title has no line limit or overflow rule, so a long title
                            // can wrap inside its chip.
                            Text(
                                text = option.title,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                color = ThemeHost.currentColors().chipTextColor
                            )
                            Spacer(Modifier.width(6.dp))
                            // The delete icon sits on a white circle with a 0.75dp inset and no
                            // explicit tint; it has no click handler of its own, because the whole
                            // chip handles the tap.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_delete),
                                contentDescription = stringResource(R.string.delete),
                                modifier = Modifier
                                    .background(Color.White, CircleShape)
                                    .padding(all = 0.75.dp),
                            )
                        }
                    }
                }
            }
            // The arrow's description reuses the hint, so accessibility reads the field's hint
            // rather than the selected titles.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = hint,
                modifier = Modifier.weight(0.1f),
                tint = ThemeHost.currentColors().iconColor
            )
        }
    }
}
