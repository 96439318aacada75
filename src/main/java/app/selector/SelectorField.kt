/*
 * Draws a titled selector block: a spacer, the title in the theme's titleSmall style, another
 * spacer, then the hinted option row from showHintedOption, which receives the click handler.
 */
package app.selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mail2.LocalExtendedColors
import app.text2.showHintedOption
import app.ui.options.SelectableItem

@Composable
fun <T : Any> showSelector(
    title: String,
    hint: String,
    item: SelectableItem<T>?,
    onClick: () -> Unit,
    content: @Composable ((ColumnScope, SelectableItem<T>, String) -> Unit)? = null,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = title,
            color = LocalExtendedColors.current.blackOnLightWhiteOnDark,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A given content slot is adapted to the two-argument form that showHintedOption takes.
        // With a non-null option, it gets this Column's scope, the option and the text. With a
        // null option, it falls back to showText of that text. A null slot stays null.
        showHintedOption(
            hint = hint,
            option = item,
            onClick = onClick,
            content = content?.let { c -> { sel, h -> if (sel != null) c(this@Column, sel, h) else app.text2.showText(h) } },
        )
    }
}
