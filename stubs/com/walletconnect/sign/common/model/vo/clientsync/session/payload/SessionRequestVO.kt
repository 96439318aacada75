// Stand-in: WalletConnect Sign's session request payload (method and its JSON params).
package com.walletconnect.sign.common.model.vo.clientsync.session.payload

data class SessionRequestVO(val method: String, val params: String)
