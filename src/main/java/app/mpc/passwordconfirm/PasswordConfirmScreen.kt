/*
 * Renders the password confirmation step of a wallet create or recover flow and checks the
 * re-typed password. PasswordConfirmScreen reads state from the view model and passes plain values
 * and callbacks to the stateless PasswordConfirmContent. Each edit stores the new text and resets
 * the match status. Each submit compares the entry with the stored password and records the
 * result. On a match it also queues a LocalPasswordsMatch event carrying the action and the
 * password.
 */
package app.mpc.passwordconfirm

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.consent.ui.ConsentContent
import app.consent.ui.FooterType
import app.mpc.passwordconfirm.PasswordMatchStatus.PASSWORD_INCORRECT
import app.text2.PinCodeField
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.mpc.password.password_confirm.ConfirmPasswordViewModel
import com.zalnelia.zalnelia_android.mpc.password.password_confirm.PasswordConfirmEvent
import kotlinx.coroutines.flow.update
import mpc.MpcAction
import mpc.MpcAction.CREATE_WALLET
import mpc.MpcAction.RECOVER_WALLET

@Composable
fun PasswordConfirmScreen(
    onTriggerForgotPassword: () -> Unit,
    viewModel: ConfirmPasswordViewModel
) {
    // Collected as Compose state so the content recomposes whenever uiState emits, while the
    // callbacks below write through viewModel.state.
    val state = viewModel.uiState.collectAsState()

    PasswordConfirmContent(
        mpcAction = state.value.mpcAction,
        confirmedPassword = state.value.confirmedPassword,
        passwordMatchStatus = state.value.passwordMatchStatus,
        onConfirmPasswordChange = {
            viewModel.state.update { state ->
                state.copy(confirmedPassword = it, passwordMatchStatus = PasswordMatchStatus.EMPTY)
            }
        },
        onSubmitPassword = {
            val state = viewModel.state.value
            val mpcAction = state.mpcAction
            val password = state.confirmedPassword
            when (mpcAction) {
                // Both flows compare the typed password with the one set on the previous screen.
                CREATE_WALLET, RECOVER_WALLET -> {
                    // Order matters: an empty entry reports EMPTY before any comparison, so an
                    // empty submit never shows the mismatch error.
                    val matchStatus = when {
                        password.isEmpty() -> PasswordMatchStatus.EMPTY
                        // state.password is nullable; while it is null, any non-empty entry
                        // differs from it and yields PASSWORD_INCORRECT.
                        password != state.password -> PasswordMatchStatus.PASSWORD_INCORRECT
                        else -> PasswordMatchStatus.PASSWORD_MATCH
                    }

                    // The status is stored on every submit, so a failed attempt replaces any
                    // earlier result and drives the error shown by PasswordConfirmContent.
                    viewModel.state.update { state ->
                        state.copy(passwordMatchStatus = matchStatus)
                    }

                    // Only a match queues an event, and each matching submit appends another
                    // LocalPasswordsMatch to events, so two submits of the same password leave two
                    // entries.
                    if (matchStatus == PasswordMatchStatus.PASSWORD_MATCH) {
                        viewModel.state.update { state ->
                            state.copy(events = state.events + PasswordConfirmEvent.LocalPasswordsMatch(mpcAction, password))
                        }
                    }
                }
            }
        },
        onTriggerForgotPassword = onTriggerForgotPassword
    )
}

@Composable
fun PasswordConfirmContent(
    mpcAction: MpcAction,
    confirmedPassword: String,
    passwordMatchStatus: PasswordMatchStatus,
    onConfirmPasswordChange: (String) -> Unit,
    onSubmitPassword: () -> Unit,
    onTriggerForgotPassword: () -> Unit
) {
    // Each when here is an expression and must cover every MpcAction, so a new action value needs
    // a branch in all three selections.
    val actionTitle = when (mpcAction) {
        CREATE_WALLET -> R.string.please_repeat_password_please_note
        RECOVER_WALLET -> R.string.please_repeat_new_password
    }
    val actionSubtitle = when (mpcAction) {
        CREATE_WALLET -> R.string.password_cant_be_changes
        RECOVER_WALLET -> R.string.password_will_be_changed_on_all_devices
    }

    val footerType = when (mpcAction) {
        CREATE_WALLET -> FooterType.CANT_MODIFY_PASSWORD
        RECOVER_WALLET -> FooterType.FORGOT_PASSWORD
    }

    // Only PASSWORD_INCORRECT marks the field as failed; EMPTY and PASSWORD_MATCH both leave
    // hasError false and the error text null.
    val hasError = when(passwordMatchStatus) {
        PASSWORD_INCORRECT -> true
        else -> false
    }

    val error = when (passwordMatchStatus) {
        PASSWORD_INCORRECT -> R.string.password_mismatch
        else -> null
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Spacer(Modifier.height(42.dp))
        Text(
            text = stringResource(R.string.password),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = stringResource(actionSubtitle),
            modifier = Modifier
                .padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(actionTitle),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(4.dp))
        // Finishing input in the field submits through the same callback as the button below.
        PinCodeField.showPinCode(
            code = confirmedPassword,
            onCodeChange = onConfirmPasswordChange,
            onTaskFinished = onSubmitPassword,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            error = hasError,
            errorText = error,
            hint = R.string.password_enter_hint
        )
        // The weighted spacer takes the leftover height, pushing the consent block to the bottom
        // of the column.
        Spacer(Modifier.weight(1f))
        // The button is disabled while the entry is empty; typing one character enables it, and
        // clearing the field disables it again.
        ConsentContent(
            onButtonPressed = onSubmitPassword,
            enabled = confirmedPassword.isNotEmpty(),
            onTriggerForgotPassword = onTriggerForgotPassword,
            footerType = footerType
        )
    }
}
