// Stand-in: WalletConnect Sign's session-authenticate requester (the dapp's public key and metadata).
package com.walletconnect.sign.common.model.vo.clientsync.common

import com.walletconnect.android.Core

data class Requester(val publicKey: String, val metadata: Core.Model.AppMetaData)
