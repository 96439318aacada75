/*
 * Events for the password confirmation step, each carrying the MPC action and the entered
 * password.
 */
package com.zalnelia.zalnelia_android.mpc.password.password_confirm

import mpc.MpcAction
import java.util.UUID

sealed class PasswordConfirmEvent {

    /**
     * Random per instance and outside the data-class constructor, so equal events still differ by
     * uuid.
     */
    val uuid: String = UUID.randomUUID().toString()

    data class LocalPasswordsMatch(
        val mpcAction: MpcAction,
        val password: String
    ): PasswordConfirmEvent()

    data class TryRecoverAccount(
        val mpcAction: MpcAction,
        val password: String
    ): PasswordConfirmEvent()

}
