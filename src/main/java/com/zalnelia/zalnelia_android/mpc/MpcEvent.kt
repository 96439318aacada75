/*
 * Lists the events a wallet sign-in flow appends to its screen state; some of them carry the data
 * that the event needs.
 */
package com.zalnelia.zalnelia_android.mpc

import app.account2.MpcAccountData
import mpc.MpcAction
import java.util.UUID

sealed class MpcEvent {
    /**
     * Set once per instance and declared outside the data-class constructors, so it is left out of
     * equality: two equal events still differ by uuid, and each data object keeps a single uuid.
     */
    val uuid = UUID.randomUUID().toString()

    data class PrepareWallet(
        val mpcAction: MpcAction,
        val password: String,
        val mpcAccountData: MpcAccountData,
        val mnemonicWords: String?
    ) : MpcEvent()

    data class SignMessage(val messageToSign: String) : MpcEvent()

    data object SignedIn : MpcEvent()

    data object Failure : MpcEvent()

    data object ForgotPassword : MpcEvent()

    data object InitialiseUserJourney : MpcEvent()

    data object AccountDisabled : MpcEvent()
}
