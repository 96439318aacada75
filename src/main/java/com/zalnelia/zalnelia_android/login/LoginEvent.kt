/*
 * Sealed set of one-shot events that the login flow appends to its state's event list for the UI
 * to act on.
 */
package com.zalnelia.zalnelia_android.login

import app.account2.MpcAccountData
import auth.AuthRequest
import app.wallet2.WalletEntity
import java.util.UUID

sealed class LoginEvent {
    data class HandleMpcAccountLogin(
        val user: AuthRequest,
        val mpcAccountData: MpcAccountData
    ) : LoginEvent()

    data class LoginFailedDisconnectWallet(val wallet: WalletEntity) : LoginEvent()
    data object Failure : LoginEvent()
    data class SignNewWallet(val walletConnectionEntity: WalletEntity,
                             val messageToSign : String) : LoginEvent()
    data class HashUserData(val authedUser: AuthRequest) : LoginEvent()
    data object ResetMpc : LoginEvent()
    data object AccountDisabled : LoginEvent()

    data object WalletConnectRejection : LoginEvent()

    data object WalletConnectTimeout : LoginEvent()

    data object WalletConnectSessionDeleted : LoginEvent()

    /**
     * Assigned once per instance outside the constructor, so it is left out of data-class
     * equality. Two equal HashUserData events still have different uuids, while each data object
     * keeps a single uuid for its lifetime.
     */
    val uuid: String = UUID.randomUUID().toString()
}
