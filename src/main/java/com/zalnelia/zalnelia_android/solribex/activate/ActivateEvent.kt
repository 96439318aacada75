/*
 * One-off UI events that the activation state queues and the fragment removes by id once handled.
 */
package com.zalnelia.zalnelia_android.solribex.activate

import java.util.UUID
import app.wallet2.WalletActionResult

sealed class ActivateEvent {
    /**
     * Declared outside the constructor, so data-class equality ignores it. Each new instance gets
     * a fresh random id, but the single KeysError object keeps one.
     */
    val id: String = UUID.randomUUID().toString()

    data class WalletError(val actionResult: WalletActionResult? = null) : ActivateEvent()
    data class SignThorMessageEvent(
        val messageToSign: String = "SolriBex: \n\nAPPID:YOUR_APP_ID \n\nNONCE:1"
    ) : ActivateEvent()

    data class ComputePgpKeys(val signature: String) : ActivateEvent()

    data object KeysError: ActivateEvent()
}
