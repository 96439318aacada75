package app.mail.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

/** Kind 0 resets a boolean state to false, 1 reads the maximum scroll value, anything else goes back. */
@Suppress("UNCHECKED_CAST")
class ResetMeasureOrDismissAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            (target as MutableState<Boolean>).value = false
            Unit
        }
        1 -> (target as ScrollState).maxValue.toFloat()
        else -> {
            (target as NavHostController).popBackStack()
            Unit
        }
    }
}
