/*
 * Wraps a list of BridgeMessage events; the no-argument constructor gives an empty list.
 */
package app.crypto

import com.zalnelia.zalnelia_android.jsBridge.BridgeMessage

data class JsBridgeEvents(
    val events: List<BridgeMessage>
) {
    constructor(): this(emptyList())
}
