// Stand-in: material3's colour scheme local (shrunk name Q.p0_2.a_6); `current` is MaterialTheme.colorScheme.
package Q

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object p0_2 {
    @JvmField
    val a_6 = LocalColorSchemeView()

    class LocalColorSchemeView {
        val current: ColorScheme
            @Composable
            get() = MaterialTheme.colorScheme
    }
}
