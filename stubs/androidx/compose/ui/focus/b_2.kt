// Stand-in: Compose UI's FocusRequesterModifierKt (shrunk name androidx.compose.ui.focus.b_2): a(modifier,
// requester) is Modifier.focusRequester(requester).
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun a(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}
