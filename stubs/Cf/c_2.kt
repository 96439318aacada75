// Stand-in: Compose UI's StringResources (shrunk name Cf.c_2.p): stringResource(id), also for callers that
// pass their composer.
package Cf

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import T.callComposable

object c_2 {
    @Composable
    @JvmStatic
    fun p(id: Int): String = stringResource(id)

    @JvmStatic
    fun p(id: Int, composer: Composer): String = callComposable(composer) { stringResource(id) }
}
