/*
 * Stacks the screen's two action buttons in the caller's column: continue fires onContinue and
 * skip fires onSkip, and both stay disabled while state.isLoading is true.
 */
package onboarding.secondaryemail.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui.buttons.SecondaryButton
import com.zalnelia.zalnelia_android.R
import state.SecondaryEmailUiState

@Composable
fun ColumnScope.ActionButtonsContent(
    onContinue: () -> Unit,
    state: SecondaryEmailUiState,
    email: MutableState<String>,
    onSkip: () -> Unit,
) {
    Spacer(modifier = Modifier.height(8.dp))
    // Continue reads email.value directly, so typing "a" enables it and clearing the field
    // disables it on the next recomposition, with no view-model update; isContinueDisabled can
    // still keep it off.
    PrimaryButton(
        R.string.secondary_btn_title,
        onClick = onContinue,
        enabled = !state.isLoading && email.value.isNotEmpty() && !state.isContinueDisabled
    )
    Spacer(modifier = Modifier.height(8.dp))
    SecondaryButton(
        R.string.lbl_skip_and_setup_account,
        onClick = onSkip,
        enabled = !state.isLoading
    )
    Spacer(modifier = Modifier.height(16.dp))
}
