// Stand-in: Compose foundation's size modifiers (shrunk androidx.compose.foundation.layout.b_2): a() is fillMaxSize().
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun a(): Modifier = Modifier.fillMaxSize()
}
