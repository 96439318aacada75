package app.crypto

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Replaces the queued events with [events] only if [state] still holds [expected]; false when
 * another step changed the queue first, so the caller reads it again and retries.
 */
fun compareAndSetEvents(
    events: List<com.zalnelia.zalnelia_android.jsBridge.BridgeMessage>,
    state: MutableStateFlow<JsBridgeEvents>,
    expected: JsBridgeEvents
): Boolean = state.compareAndSet(expected, expected.copy(events = events))
