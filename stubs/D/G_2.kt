// Stand-in: Compose foundation's PagerState (shrunk name D.G_2); f(page, offset, spec) is animateScrollToPage.
// Callers reach the member with `import D.*`.
package D

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.pager.PagerState

typealias G_2 = PagerState

suspend fun PagerState.f(page: Int, pageOffsetFraction: Float, animationSpec: AnimationSpec<Float>) =
    animateScrollToPage(page, pageOffsetFraction, animationSpec)
