// Stand-in: WalletConnect Core's shared coroutine scope (com.walletconnect.android.internal.common.scope).
package com.walletconnect.android.internal.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
