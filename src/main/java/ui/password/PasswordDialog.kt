/*
 * Shows a modal dialog that asks for a password, with a PIN-style input, a Cancel button and a
 * Submit button. It keeps no state of its own. The caller supplies the current text and the match
 * result, and receives each edit through onPasswordChanged. The match result decides whether the
 * field shows an error. The keyboard Done action and the Submit button both call the same onSubmit
 * callback.
 */
package ui.password

import app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.text2.PinCodeField
import app.ui.buttons.CompactButton
import app.ui.buttons.HighlightButton
import app.ui.components.showModalDialog
import walletconnect.PasswordMatchResult

/**
 * Vertical gap between the title and the password field.
 */
private val dialogPadding = 24.dp


@Composable
fun PasswordDialog(
    password: String,
    onPasswordChanged: (String) -> Unit,
    passwordsMatchResult: PasswordMatchResult,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
) {
    // Back press and outside taps are disabled and onDismiss does nothing, so closing the dialog
    // depends on how the caller handles onCancel or onSubmit.
    showModalDialog(
        onDismiss = { },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        // Only NO_MATCH produces an error message; every other match result leaves the field without
        // an error.
        val errorRes = when (passwordsMatchResult) {
            PasswordMatchResult.NO_MATCH -> R.string.pass_and_confirm_pass_must_be_match
            else -> null
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.enter_password_to_continue),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 19.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium.copy(lineHeight = 22.sp),
            )
            Spacer(Modifier.height(dialogPadding))

            // isError and errorMessage both come from the same errorRes, so the error flag and its
            // message always agree.
            PinCodeField(
                value = password,
                onValueChange = onPasswordChanged,
                onDone = onSubmit,
                modifier = Modifier.fillMaxWidth(1f),
                isError = errorRes != null,
                errorMessage = errorRes,
                placeholderRes = R.string.password,
            )

            Spacer(Modifier.height(12.dp))

            // Both buttons take weight 1f, so they split the row's width equally around the 8 dp
            // gap.
            Row(
                modifier = Modifier.fillMaxWidth(1f),
            ) {
                HighlightButton(
                    text = R.string.cancel,
                    modifier = Modifier.weight(1f),
                    onClick = onCancel
                )

                Spacer(Modifier.width(8.dp))

                // Calls the same onSubmit as the field's Done action, so the caller has one submit
                // path for both.
                CompactButton(
                    text = R.string.submit,
                    modifier = Modifier.weight(1f),
                    onClick = onSubmit
                )
            }
        }
    }
}
