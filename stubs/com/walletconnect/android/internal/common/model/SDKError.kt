// Stand-in: WalletConnect Core's SDKError, the engine event that carries a failure.
package com.walletconnect.android.internal.common.model

import com.walletconnect.android.internal.common.model.type.EngineEvent

data class SDKError(val exception: Throwable) : EngineEvent
