/*
 * Immutable snapshot of the wallet screen's state; because it is a data class, updates are made by
 * copying it with changed fields.
 */
package com.zalnelia.zalnelia_android.wallet

import app.wallet2.LoginRequest
import app.wallet2.WalletActionResult
import walletconnect.ActionState
import walletconnect.PasswordMatchResult

/**
 * Defaults describe a fresh start: idle action, initializing, empty password, no request sent,
 * sheet closed, and a socket status that is null rather than false.
 */
data class WalletState(
    val walletAction: WalletAction = WalletAction.Idle,
    val actionState: ActionState = ActionState.INITIALIZING,
    val messageToSign: String? = null,
    val walletActionResult: WalletActionResult? = null,
    val passwordRequired: Boolean = false,
    val password: String = "",
    val passwordMatchResult: PasswordMatchResult = PasswordMatchResult.NONE,
    val isSocketConnected: Boolean? = null,
    val hasSentRequest: Boolean = false,
    val uri: String? = null,
    val wallet: LoginRequest? = null,
    val isSheetOpen: Boolean = false
)
