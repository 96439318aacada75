/*
 * Logs the hashed user data, passes the HashDataEvent to dismissEvent and stores the value in
 * dataHashed; it queues no follow-up event.
 */
package com.zalnelia.zalnelia_android.jsBridge

import kotlinx.coroutines.flow.update
import logging.Logger2

class HashedUserDataLambda(
    private val activity: JsBridgeActivity,
    private val action: BridgeMessage.HashDataEvent
) : (String) -> Unit {
    override fun invoke(it: String) {
        Logger2.d("hashUserData - Hashed: $it")
        activity.viewModel.dismissEvent(action)
        activity.viewModel.mutableUiState.update { state ->
            state.copy(dataHashed = it)
        }
    }
}
