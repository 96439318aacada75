// Stand-in: material3's MaterialTheme (shrunk name Q.A2_2): b() is MaterialTheme.typography.
package Q

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

object A2_2 {
    @Composable
    @JvmStatic
    fun b(): Typography = MaterialTheme.typography

    /** For decompiled callers that pass their composer. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun b(composer: Composer): Typography = composer.consume(V5_2.a_6)
}
