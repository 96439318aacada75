package app.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A card row's colours: its background, its content and the colour of its trailing arrow. */
data class ButtonColors(val background: Color, val content: Color, val divider: Color)

/** What a weighted icon row shows at its end: an arrow (and takes clicks), an icon, or nothing. */
enum class ButtonStyle { NEXT, ICON, NONE }

/** The copy-link button's icon, in the button's colour. */
val CopyLinkIcon: @androidx.compose.runtime.Composable (Color) -> Unit = { color ->
    androidx.compose.material.Icon(
        androidx.compose.ui.res.painterResource(com.zalnelia.zalnelia_android.R.drawable.copy_icon),
        contentDescription = null,
        tint = color,
        modifier = androidx.compose.ui.Modifier.size(14.dp),
    )
}
