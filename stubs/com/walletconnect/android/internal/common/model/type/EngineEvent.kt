// Stand-in: WalletConnect Core's EngineEvent marker (what the sign engine emits to its listeners).
package com.walletconnect.android.internal.common.model.type

interface EngineEvent
