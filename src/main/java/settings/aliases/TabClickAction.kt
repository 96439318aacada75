/*
 * On invoke, calls pagerState.k with its page. It then launches a coroutine in scope that runs
 * AnimateScrollToPageCoroutine for the same page on pager.
 */
package settings.aliases

import T.*
import D.G_2
import T.g0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabClickAction(
    private val page: Int,
    private val scope: CoroutineScope,
    private val pagerState: g0_2,
    private val pager: G_2,
) : () -> Unit {
    override fun invoke() {
        pagerState.k(page)
        val animateScroll = AnimateScrollToPageCoroutine(pager, page)
        scope.launch { animateScroll(this) }
    }
}
