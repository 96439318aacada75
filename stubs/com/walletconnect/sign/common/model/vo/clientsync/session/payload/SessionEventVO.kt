// Stand-in: WalletConnect Sign's session event payload (name and data).
package com.walletconnect.sign.common.model.vo.clientsync.session.payload

data class SessionEventVO(val name: String, val data: Any)
