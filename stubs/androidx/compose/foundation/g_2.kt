// Stand-in: Compose foundation's ClickableKt (shrunk name androidx.compose.foundation.g_2): a(...) is
// Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object g_2 {
    @JvmStatic
    fun a(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: () -> Unit,
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, null as Role?, onClick)
}
