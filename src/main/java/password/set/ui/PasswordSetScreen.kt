/*
 * Draws the screen where the user sets a password, and routes each edit back into the view model.
 * PasswordSetScreen reads the view model state, gathers the five rule results in a fixed order and
 * hands them, with the other values and callbacks, to PasswordSetContent. The callbacks write
 * straight into viewModel.mutableState: the consent callback flips the flag, each text change
 * replaces the password, and submit queues a ProgressToPasswordConfirmation event. The rule
 * results are not computed here; PasswordStrengthCollector rewrites them when the state changes.
 * PasswordSetContent works out whether the form is valid, gates both ways of submitting on it, and
 * uses the action to choose the title, subtitle and footer.
 */
package password.set.ui

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.mpc.password.password_set.SetPasswordEvent
import com.zalnelia.zalnelia_android.mpc.password.password_set.SetPasswordViewModel
import app.consent.ui.ConsentCheckbox
import app.consent.ui.ConsentContent
import app.consent.ui.FooterType
import app.consent.ui.PasswordRuleRow
import app.text2.PinCodeField
import kotlinx.coroutines.flow.update
import rules.PasswordRule
import mpc.MpcAction
import N0.*
import Q.*
import compose.shrunk.*

@Composable
fun PasswordSetScreen(
    onTriggerForgotPassword: () -> Unit,
    viewModel: SetPasswordViewModel
) {
    // collectAsState subscribes to the state flow, so the screen recomposes on each new state, and
    // .value is the snapshot used for this composition.
    val state = viewModel.state.collectAsState().value

    // Rule rows are drawn in the order of this list.
    val rules =
        listOf(
            state.lowercaseRule,
            state.uppercaseRule,
            state.specialCharacterRule,
            state.digitRule,
            state.lengthRule
        )

    PasswordSetContent(
        action = state.action,
        password = state.password,
        rules = rules,
        consentChecked = state.consentChecked,
        onConsentChanged = {
            viewModel.mutableState.update { it.copy(consentChecked = !it.consentChecked) }
        },
        onTextChange = { text ->
            viewModel.mutableState.update { it.copy(password = text) }
        },
        onSubmit = {
            // The submitted password is read from the published state
            val password = viewModel.state.value.password
            viewModel.mutableState.update {
                // Adding to the list, rather than replacing it, keeps any events already queued.
                it.copy(events = it.events + SetPasswordEvent.ProgressToPasswordConfirmation(password))
            }
        },
        onForgotPassword = onTriggerForgotPassword
    )
}

/**
 * Holds no state of its own: it takes every value as a parameter and reports changes through the
 * callbacks. Because isValid is compared with == true, a rule whose flag is false or null blocks
 * the form. An empty rule list passes all() and leaves only the consent check.
 */
@Composable
fun PasswordSetContent(
    action: MpcAction,
    password: String = "",
    rules: List<PasswordRule>,
    consentChecked: Boolean,
    onConsentChanged: () -> Unit,
    onTextChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onForgotPassword: () -> Unit
) {
    // Every rule has to pass and consent has to be given
    val isFormValid =
        rules.all { it.isValid == true } &&
            consentChecked

    // raw is the empty Modifier that each element builds on; standardModifier adds 16dp of
    // horizontal padding on top of it.
    val raw = Modifier
    val standardModifier = raw.padding(horizontal = 16.dp)

    // Only RECOVER_WALLET gets the recovery texts, and any other action falls back to the
    // create-wallet texts.
    val titleRes =
        if (action == MpcAction.RECOVER_WALLET) {
            R.string.recover_wallet_title
        } else {
            R.string.create_wallet_set_password_title
        }

    val subtitleRes =
        if (action == MpcAction.RECOVER_WALLET) {
            R.string.recover_wallet_subtitle
        } else {
            R.string.create_wallet_password_subtitle
        }

    // The footer shows the forgot-password option only when the action is RECOVER_WALLET.
    val footerType =
        if (action == MpcAction.RECOVER_WALLET) {
            FooterType.FORGOT_PASSWORD
        } else {
            FooterType.NONE
        }

    // The children stack from top to bottom in the order they are written here.
    Column(
        modifier = raw.fillMaxSize(),
        verticalArrangement = Arrangement.c,
        horizontalAlignment = Alignment.n
    ) {
        Spacer(
            modifier = raw
                .height(42.dp)
        )

        Text(
            text = stringResource(titleRes),
            color = MaterialTheme.colorScheme.o,
            style = MaterialTheme.typography.h
        )

        Spacer(
            modifier = raw
                .height(10.dp)
        )

        Text(
            text = stringResource(subtitleRes),
            modifier = standardModifier,
            color = MaterialTheme.colorScheme.o,
            style = MaterialTheme.typography.k
        )

        Spacer(
            modifier = raw
                .height(20.dp)
        )

        Text(
            text = stringResource(R.string.password_label),
            modifier = standardModifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.o,
            fontWeight = FontWeight.X,
            style = MaterialTheme.typography.k
        )

        Spacer(
            modifier = raw
                .height(4.dp)
        )


        // The keyboard Done action is gated on isFormValid, as the footer button is.
        PinCodeField(
            value = password,
            modifier = raw.fillMaxWidth().padding(horizontal = 16.dp),
            onValueChange = onTextChange,
            onDone = { if (isFormValid) onSubmit() },
            placeholderRes = R.string.enter_password,
        )

        Spacer(
            modifier = raw
                .height(16.dp)
        )

        Text(
            text = stringResource(R.string.password_must_contain),
            modifier = standardModifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.o,
            fontWeight = FontWeight.X,
            style = MaterialTheme.typography.k
        )

        Spacer(
            modifier = raw
                .height(16.dp)
        )

        // Each row is followed by an 8dp spacer, so the last row also gets one, which leaves 24dp
        // before the consent checkbox.
        rules.forEach { rule ->
            PasswordRuleRow(
                badge = rule,
                modifier = standardModifier.fillMaxWidth()
            )

            Spacer(
                modifier = raw
                    .height(8.dp)
            )
        }

        Spacer(
            modifier = raw
                .height(16.dp)
        )

        ConsentCheckbox(
            checked = consentChecked,
            onConsentChanged = onConsentChanged,
            modifier = standardModifier
        )

        // weight(1f) gives this spacer all the height that remains, which pushes ConsentContent to
        // the bottom of the column.
        Spacer(
            modifier = raw
                .weight(1f)
        )

        // The button is enabled only when isFormValid holds, so it follows the same rule as the
        // keyboard Done action.
        ConsentContent(
            enabled = isFormValid,
            onButtonPressed = onSubmit,
            onTriggerForgotPassword = onForgotPassword,
            footerType = footerType
        )
    }
}
