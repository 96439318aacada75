/*
 * Records each pointer change into a DragState, then claims any movement no other handler has
 * consumed and sends it on the channel as a DragUpdate, negated first when reverse is set.
 */
package app.gesture

import geometry.DragMath
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import pointer.PointerUtils
import tracking.DragState
import tracking.DragStateUpdater

// Feeds each event to the velocity state and forwards unconsumed movement to the channel.
internal class DragSender(
    private val state: DragState,
    channel: Channel<DragSignal>,
    private val reverse: Boolean
) : (PointerInputChange) -> Unit {
    private val channel: SendChannel<DragSignal> = channel

    override fun invoke(event: PointerInputChange) {
        DragStateUpdater.update(state, event)
        // Consumed changes still update the velocity state above but send nothing.
        if (PointerUtils.isConsumed(event)) return
        val raw = PointerUtils.positionChange(event, false)
        // Consuming before sending stops other handlers from acting on the same movement.
        event.consume()
        val delta = if (reverse) DragMath.scale(-1f, raw) else raw
        channel.trySend(DragSignal.DragUpdate(delta))
    }
}
