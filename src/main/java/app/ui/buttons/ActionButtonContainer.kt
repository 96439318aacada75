package app.ui.buttons

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The bottom bar that holds a screen's action buttons (LayoutContent: a column above the navigation bar). */
@Composable
fun ActionButtonContainer(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    LayoutContent(modifier = modifier, content = content)
