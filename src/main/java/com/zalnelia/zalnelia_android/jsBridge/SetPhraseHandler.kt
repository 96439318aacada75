package com.zalnelia.zalnelia_android.jsBridge

import app.crypto.compareAndSetEvents
import kotlinx.coroutines.flow.updateAndGet

/**
 * Handles the result of [BridgeMessage.EncryptPasswordShare].
 * The encrypted password share string is stored in the current UI state.
 * A [BridgeMessage.GetPrivateKey] event is then queued to fetch the users private key
 * from the generated entropy phrase.
 */
internal class SetPhraseHandler(
        private val activity: JsBridgeActivity,
        private val event: BridgeMessage.EncryptPasswordShare
) : (String) -> Unit {
    override fun invoke(it: String) = with(activity) {
        viewModel.dismissEvent(event)
        // updateAndGet returns the state after the copy, so the entropy comes from the same
        // snapshot the encrypted share was written into. A null generatedEntropy throws
        // NullPointerException.
        val phrase = viewModel.mutableUiState.updateAndGet { state ->
            state.copy(passwordShareEncrypted = it)
        }.generatedEntropy!!
        val nextEvent = BridgeMessage.GetPrivateKey(phrase)
        // Retries from a fresh read until compareAndSetEvents accepts the list against that read,
        // so events queued at the same time are kept.
        do {
            val eventState = viewModel.mutableEventState
            val current = eventState.value
        } while (!compareAndSetEvents(current.events + nextEvent, eventState, current))
        Unit
    }
}
