// Stand-in: Compose foundation's HorizontalPager (shrunk name D.o_2.a), decompiled shape: state, the eleven
// optional arguments, the page content, the composer, changed flags and the default mask.
package D

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import T.composable2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import T.isDefault
import T.runComposable

object o_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        state: PagerState,
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        pageSize: PageSize?,
        beyondViewportPageCount: Int,
        pageSpacing: Float,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: TargetedFlingBehavior?,
        userScrollEnabled: Boolean,
        reverseLayout: Boolean,
        key: ((Int) -> Any)?,
        pageNestedScrollConnection: NestedScrollConnection?,
        pageContent: Any,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = runComposable(composer) {
        // The changed and changed1 flags are ignored here, whereas the library's compiled function
        // reads them to decide whether to skip; each page's content is called with changed flags
        // 0.
        HorizontalPager(
            state = state,
            modifier = if (default.isDefault(1) || modifier == null) Modifier else modifier,
            contentPadding = if (default.isDefault(2) || contentPadding == null) PaddingValues(Dp(0f)) else contentPadding,
            pageSize = if (default.isDefault(3) || pageSize == null) PageSize.Fill else pageSize,
            beyondViewportPageCount = if (default.isDefault(4)) PagerDefaults.BeyondViewportPageCount else beyondViewportPageCount,
            pageSpacing = if (default.isDefault(5)) Dp(0f) else Dp(pageSpacing),
            verticalAlignment = if (default.isDefault(6) || verticalAlignment == null) Alignment.CenterVertically else verticalAlignment,
            flingBehavior = if (default.isDefault(7) || flingBehavior == null) PagerDefaults.flingBehavior(state) else flingBehavior,
            userScrollEnabled = if (default.isDefault(8)) true else userScrollEnabled,
            reverseLayout = if (default.isDefault(9)) false else reverseLayout,
            key = if (default.isDefault(10)) null else key,
            pageNestedScrollConnection = if (default.isDefault(11) || pageNestedScrollConnection == null)
                PagerDefaults.pageNestedScrollConnection(state, androidx.compose.foundation.gestures.Orientation.Horizontal)
            else pageNestedScrollConnection,
            pageContent = { page -> composable2<PagerScope, Int>(pageContent)(this, page, currentComposer, 0) },
        )
    }
}
