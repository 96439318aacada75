// Stand-in: material3 1.2's pull-to-refresh members (PullToRefreshState.isRefreshing, endRefresh,
// nestedScrollConnection and PullToRefreshContainer), which later material3 dropped, over its current PullToRefreshState.
package androidx.compose.material3.pulltorefresh

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import java.util.WeakHashMap

/** A pull: the distance dragged down past the list's top, refreshing once released past the threshold. */
private class LegacyPull {
    var refreshing by mutableStateOf(false)
    var distance by mutableFloatStateOf(0f)
    var threshold = 200f

    val connection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            if (source != NestedScrollSource.UserInput || available.y >= 0f || distance <= 0f) return Offset.Zero
            val consumed = maxOf(available.y, -distance)
            distance += consumed
            return Offset(0f, consumed)
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            if (source != NestedScrollSource.UserInput || available.y <= 0f || refreshing) return Offset.Zero
            distance += available.y / 2f
            return Offset(0f, available.y)
        }

        override suspend fun onPreFling(available: Velocity): Velocity {
            if (!refreshing && distance >= threshold) refreshing = true
            val pulled = distance > 0f
            distance = 0f
            return if (pulled) available else Velocity.Zero
        }
    }
}

private val pulls = WeakHashMap<PullToRefreshState, LegacyPull>()

private fun PullToRefreshState.pull(): LegacyPull = synchronized(pulls) { pulls.getOrPut(this) { LegacyPull() } }

/** True from a pull released past the threshold until endRefresh. */
val PullToRefreshState.isRefreshing: Boolean get() = pull().refreshing

fun PullToRefreshState.endRefresh() {
    pull().refreshing = false
}

/** The connection that turns an over-scroll at the list's top into a pull. */
val PullToRefreshState.nestedScrollConnection: NestedScrollConnection get() = pull().connection

/** The pull's progress while dragging, and a spinner while refreshing. */
@Composable
fun PullToRefreshContainer(state: PullToRefreshState, modifier: Modifier = Modifier) {
    val pull = state.pull()
    pull.threshold = with(LocalDensity.current) { 80.dp.toPx() }
    if (pull.refreshing) {
        CircularProgressIndicator(modifier = modifier.padding(16.dp))
    } else if (pull.distance > 0f) {
        CircularProgressIndicator(progress = { (pull.distance / pull.threshold).coerceAtMost(1f) }, modifier = modifier.padding(16.dp))
    }
}
