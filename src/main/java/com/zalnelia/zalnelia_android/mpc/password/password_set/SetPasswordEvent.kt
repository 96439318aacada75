/*
 * One-shot events from the set-password screen, each with a random uuid for individual removal.
 */
package com.zalnelia.zalnelia_android.mpc.password.password_set

import java.util.UUID

sealed class SetPasswordEvent {
    val uuid: String = UUID.randomUUID().toString()

    data class ProgressToPasswordConfirmation(
        val password: String
    ): SetPasswordEvent()
}
