/*
 * Defines a static composition local that yields null unless a value is provided.
 */
package compose

import androidx.compose.runtime.staticCompositionLocalOf

object NullStateHolder {
    object NullProvider : Function0<Any?> {
        override fun invoke(): Any? = null
    }

    val nullProvider = staticCompositionLocalOf(NullProvider)
}
