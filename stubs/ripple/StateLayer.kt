// Stand-in: Compose material-ripple's StateLayer (internal there): whether the layer is bounded and its alpha state.
package ripple

import androidx.compose.runtime.State

class StateLayer(@JvmField val bounded: Boolean, @JvmField val rippleAlpha: State<*>)
