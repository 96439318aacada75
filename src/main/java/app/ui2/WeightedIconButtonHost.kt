/*
 * Lays out a 56 dp card row: a start icon, then content filling the remaining width, then a
 * trailing marker picked by style, with spacers between them.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.NextArrow
import app.ui.TrailingIcon
import app.ui.horizontalSpacer

    @Composable
    fun WeightedIconButton(
      enabled: Boolean = true,
      style: ButtonStyle = ButtonStyle.NEXT,
      onClick: () -> Unit,
      startIcon: @Composable (Boolean) -> Unit,
      content: @Composable (ButtonColors) -> Unit,
    ) {
    // The row responds to clicks only when style is NEXT and enabled is true, so ICON and NONE
    // rows ignore taps. remember(onClick) keeps one ClickAdapter across recompositions until
    // onClick changes.
    CardSurface(enabled = enabled) { entryColors ->
      Row(
        modifier = Modifier
          .clickable(enabled = style === ButtonStyle.NEXT && enabled, onClick = remember(onClick) { ClickAdapter(onClick) })
          .height(56.dp)
          .background(color = entryColors.background, shape = RectangleShape)
          .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The start icon gets only the enabled flag, while the content gets the full color set.
        startIcon(enabled)
        horizontalSpacer(12f)
        // weight(1f) gives the box all leftover width, which pushes the trailing marker to the
        // end.
        Box(modifier = Modifier.weight(1f)) { content(entryColors) }
        horizontalSpacer(12f)
        // NONE draws no marker, but both 12-unit spacers and the 6-unit end spacer are still laid
        // out.
        when (style) {
          ButtonStyle.NEXT -> NextArrow(color = entryColors.divider)
          ButtonStyle.ICON -> TrailingIcon(entryColors.divider)
          ButtonStyle.NONE -> {}
        }
        horizontalSpacer(6f)
      }
    }
    }
