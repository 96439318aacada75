package app.mail.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** Kind 0 resets a boolean state to false, anything else reads the scroll position. */
@Suppress("UNCHECKED_CAST")
class ResetOrMeasureAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            (target as MutableState<Boolean>).value = false
            Unit
        }
        else -> (target as ScrollState).value.toFloat()
    }
}
