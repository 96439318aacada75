// Stand-in: Compose animation's AnimatedVisibilityKt (shrunk name androidx.compose.animation.a_2): d is
// AnimatedVisibility(visible, modifier, enter, exit, label, content) in its decompiled shape.
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import T.composable1
import androidx.compose.ui.Modifier
import T.isDefault
import T.runComposable

object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterTransition?,
        exit: ExitTransition?,
        label: String?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = runComposable(composer) {
        // Unlike the compiled AnimatedVisibility, this ignores the changed flags and never skips,
        // and a null argument takes its default even when its mask bit is clear.
        AnimatedVisibility(
            visible = visible,
            modifier = if (default.isDefault(1) || modifier == null) Modifier else modifier,
            enter = if (default.isDefault(2) || enter == null) fadeIn() + expandIn() else enter,
            exit = if (default.isDefault(3) || exit == null) shrinkOut() + fadeOut() else exit,
            label = if (default.isDefault(4) || label == null) "AnimatedVisibility" else label,
            content = { composable1<AnimatedVisibilityScope>(content)(this, currentComposer, 0) },
        )
    }
}
