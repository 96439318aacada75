/*
 * From a coroutine, calls pager.f with the stored page, an offset of 0.0f and a spec from u.l_2.c.
 */
package settings.aliases

import D.*
import D.G_2
import kotlinx.coroutines.CoroutineScope

class AnimateScrollToPageCoroutine(
    private val pager: G_2,
    private val page: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val animationSpec = u.l_2.c(0.0f, 0.0f, null, 7)
        pager.f(page, 0.0f, animationSpec)
    }
}
