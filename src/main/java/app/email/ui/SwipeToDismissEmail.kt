/*
 * Renders one email row that the user can swipe from end to start to remove, with EmailCard
 * wrapped in a Material3 SwipeToDismissBox. On each swipe frame the background content copies the
 * state's progress into a shared float. When a swipe is released, confirmValueChange reads that
 * float to decide whether to commit and call onSwipedAway with the latest email and its index.
 * Taps and long presses go to their own callbacks, and the row color follows the seen flag.
 */
package app.email.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import ui.item.UiEmailItem

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeToDismissEmail(
    email: UiEmailItem,
    index: Int,
    modifier: Modifier,
    onSwipedAway: (email: UiEmailItem, index: Int) -> Unit,
    onEmailFavoriteToggled: (UiEmailItem) -> Unit,
    onEmailTapped: (UiEmailItem) -> Unit,
    onLongPress: (UiEmailItem) -> Unit,
) {
    // Threshold distance is six tenths of the screen width in dp, so a 400dp-wide screen gives
    // 240dp.
    val width = LocalConfiguration.current.screenWidthDp.toFloat() / 10f * 6f
    val density = LocalDensity.current
    // The threshold lambda ignores the total swipe distance and always returns this width in
    // pixels, so 240dp at density 2.5 gives 600px. Because remember has no keys, it keeps the
    // width and density from the first composition.
    val positionalThreshold = remember { { _: Float -> with(density) { width.dp.toPx() } } }

    // Swipe progress mirrored from the background content, read when a dismiss is confirmed.
    val currentProgress = remember { mutableFloatStateOf(0f) }
    // Lets the remembered confirm lambda read the newest email without being rebuilt each time the
    // email object changes.
    val currentEmail = rememberUpdatedState(email)

    // A value change is refused whenever confirmValueChange returns false, so that lambda is the
    // only place a dismissal is committed.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = remember(index, onSwipedAway, currentEmail) {
            { dismissValue: SwipeToDismissBoxValue ->
                when (dismissValue) {
                    // Start-to-end dismissal is also turned off on the box, and it is rejected
                    // here as well.
                    SwipeToDismissBoxValue.StartToEnd -> false

                    // Commits only when the mirrored progress is from 0.75 to 1. At 0.8 the row is
                    // removed, while at 0.5 the change is refused and the row springs back.
                    SwipeToDismissBoxValue.EndToStart ->
                        if (currentProgress.floatValue >= 3.0f.div(other = 4)
                            && currentProgress.floatValue <= 1f
                        ) {
                            // The callback runs inside the confirmation, before the state finishes
                            // moving to EndToStart.
                            onSwipedAway(currentEmail.value, index)
                            true
                        } else {
                            false
                        }

                    SwipeToDismissBoxValue.Settled -> false
                }
            }
        },
        positionalThreshold = positionalThreshold,
    )

    // The click handlers, seen-based background and start padding are applied to the whole swipe
    // box, not only to the card.
    SwipeToDismissBox(
        state = dismissState,
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = { onLongPress(email) },
                onClick = { onEmailTapped(email) },
            )
            .background(
                if (email.seen) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceVariant,
                RectangleShape,
            )
            .padding(start = 16.dp),
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
        backgroundContent = {
            currentProgress.floatValue = dismissState.progress
            val direction = dismissState.dismissDirection

            val color by animateColorAsState(
                targetValue = when (dismissState.targetValue) {
                    // Once the swipe targets a dismissed value, the background animates to red.
                    SwipeToDismissBoxValue.StartToEnd, SwipeToDismissBoxValue.EndToStart -> Color.Red

                    // If the row is at rest or being dragged start to end, the background matches
                    // the row color; a partial end-to-start drag shows light gray.
                    SwipeToDismissBoxValue.Settled ->
                        if (direction == SwipeToDismissBoxValue.StartToEnd || direction == SwipeToDismissBoxValue.Settled) {
                            if (email.seen) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceVariant
                        } else {
                            Color.LightGray
                        }
                },
                label = "animateSwipeToDeleteColor",
            )

            val alignment = when (direction) {
                SwipeToDismissBoxValue.StartToEnd -> Alignment.CenterStart
                // Settled aligns to the end because the drag begins from that side.
                SwipeToDismissBoxValue.EndToStart, SwipeToDismissBoxValue.Settled -> Alignment.CenterEnd
            }

            val scale by animateFloatAsState(
                targetValue = if (dismissState.targetValue == SwipeToDismissBoxValue.Settled) 0.75f else 1f,
                label = "animateSwipeToDeleteScale",
            )

            if (direction == SwipeToDismissBoxValue.EndToStart) {
                // Nothing is drawn behind the card unless the drag is end to start.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color, RectangleShape)
                        .padding(horizontal = 20.dp),
                    contentAlignment = alignment,
                ) {
                    // The icon sits at 0.75 scale until the target leaves Settled, then grows to
                    // full size.
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = stringResource(R.string.remove_email),
                        modifier = Modifier.scale(scale),
                    )
                }
            }
        },
        content = {
            EmailCard(
                email = email,
                onFavoriteToggled = onEmailFavoriteToggled,
            )
        },
    )
}
