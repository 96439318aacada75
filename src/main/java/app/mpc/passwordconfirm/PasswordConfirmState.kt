/*
 * Holds the confirmation screen's state: the action, the earlier password (null by default), the
 * typed entry, its match result and pending events.
 */
package app.mpc.passwordconfirm

import com.zalnelia.zalnelia_android.mpc.password.password_confirm.PasswordConfirmEvent
import mpc.MpcAction
import mpc.MpcAction.CREATE_WALLET

data class PasswordConfirmState(
    val mpcAction: MpcAction = CREATE_WALLET,
    val password: String? = null,
    val confirmedPassword: String = "",
    val passwordMatchStatus: PasswordMatchStatus = PasswordMatchStatus.EMPTY,
    val events: List<PasswordConfirmEvent> = listOf()
)
