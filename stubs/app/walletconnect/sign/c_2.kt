// Stand-in: WalletConnect Sign's engine (SignEngine, merged and shrunk to app.walletconnect.sign.c_2); only its event flow k.
package app.walletconnect.sign

import com.walletconnect.android.internal.common.model.type.EngineEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class c_2 {
    /** The engine's events (_engineEvent); emit waits for every collector. */
    val k: MutableSharedFlow<EngineEvent> = MutableSharedFlow()
}
