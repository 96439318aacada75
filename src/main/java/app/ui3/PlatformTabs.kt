/*
 * Draws a small pill-shaped switcher with one tab per MailEvent constant. PlatformTabRow lays out
 * a Material3 TabRow, renders each tab's icon and label through PlatformTab, and draws its own
 * sliding TabIndicator. The caller owns the selection: it passes the current platformTab in and
 * receives clicks through onPlatformTabSelect. Both the row and the indicator use
 * platformTab.index as a position in MailEvent.values(), so each constant's index must match its
 * declaration position.
 */
package app.ui3

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.components.DesktopIcon
import app.ui.horizontalSpacer
import app.components.MobileIcon
import app.theme.LocalAppColors
import app.theme.LocalAppTypography

@Composable
fun PlatformIcon(platformTab: MailEvent, color: Color) {
    when (platformTab) {
        // Only MOBILE gets the mobile icon; every other constant falls back to the desktop icon.
        MailEvent.MOBILE -> MobileIcon(color)
        else -> DesktopIcon(color)
    }
}

@Composable
fun PlatformTabRow(platformTab: MailEvent, onPlatformTabSelect: (MailEvent) -> Unit) {
    // One interaction source shared by all tabs
    val interactionSource = remember { MutableInteractionSource() }
    // The row has a fixed 210 by 32 dp size that TabRow splits evenly, so with two constants each
    // tab is 105 dp wide. The transparent container lets the rounded surface background show, and
    // the empty divider removes the bottom line.
    TabRow(
        selectedTabIndex = platformTab.index,
        modifier = Modifier.width(210.dp).height(32.dp).background(
            LocalAppColors.current.surface,
            RoundedCornerShape(16.dp)
        ),
        containerColor = Color.Transparent,
        contentColor = LocalAppColors.current.text.secondary,
        indicator = {
            TabIndicator(it, platformTab)
        },
        divider = {},
    ) {
        // Tabs follow declaration order, which is also the order of the tabPositions list that
        // TabIndicator indexes.
        MailEvent.values().forEach {
            val selected = platformTab == it
            // zIndex 5 draws the tab content above the indicator, which sits at zIndex 1.
            Tab(
                selected = selected,
                onClick = { onPlatformTabSelect(it) },
                modifier = Modifier.zIndex(5f),
                text = { PlatformTab(it, selected) },
                selectedContentColor = Color.Transparent,
                interactionSource = interactionSource
            )
        }
    }
}

/**
 * Selected tab indicator that animates between tab positions.
 *
 * @param tabPositions positions of the tabs, as passed to the [TabRow] indicator.
 */
@Composable
fun TabIndicator(
    tabPositions: List<TabPosition>,
    platformTab: MailEvent
) {
    // The transition is keyed on the selected index, so a new selection animates both edges from
    // the old tab's bounds to the new tab's bounds with the default tween.
    val transition = updateTransition(platformTab.index, label = "")
    val indicatorStart by transition.animateDp(
        transitionSpec = { tween() },
        label = ""
    ) { tabPositions[it].left }
    val indicatorEnd by transition.animateDp(
        transitionSpec = { tween() },
        label = ""
    ) { tabPositions[it].right }

    // The box is offset to the animated left edge and is as wide as right minus left. For a tab
    // from 105 to 210 dp, that gives a 105 dp box at 105 dp. The 3 dp padding insets the pill
    // inside the tab.
    Box(
        modifier = Modifier
            .offset(x = indicatorStart)
            .wrapContentSize(Alignment.BottomStart)
            .width(indicatorEnd - indicatorStart)
            .padding(3.dp)
            .fillMaxHeight()
            .background(LocalAppColors.current.surface, RoundedCornerShape(50))
            .border(1.dp, LocalAppColors.current.text.secondary, RoundedCornerShape(50))
            .zIndex(1f)
    )
}

@Composable
fun PlatformTab(platformTab: MailEvent, selected: Boolean) {
    // One color is shared by the icon and the label, so both switch between primary and secondary
    // together.
    val color = if (selected) LocalAppColors.current.text.primary else LocalAppColors.current.text.secondary
    Row(
        Modifier.fillMaxWidth(),
        Arrangement.Center,
        Alignment.CenterVertically
    ) {
        PlatformIcon(platformTab, color)
        horizontalSpacer(4f)
        Text(
            text = platformTab.label,
            modifier = Modifier.wrapContentSize(),
            style = LocalAppTypography.current.label.copy(
                color = color,
                textAlign = TextAlign.Center,
            )
        )
    }
}
