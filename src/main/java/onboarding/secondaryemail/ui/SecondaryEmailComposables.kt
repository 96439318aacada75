/*
 * Builds the secondary-email onboarding screen. SecondaryEmailScreen collects the view model's UI
 * state, loads the email animation and keeps the field text in a MutableState seeded from that
 * state. It passes all of this through SecondaryEmailScreenContent, which adds the keyboard
 * controller, to SecondaryEmailContent. That one MutableState is shared by the text field, the
 * change and Done handlers and the action buttons, so they all read the same text. Typing goes
 * through EmailChangeHandler, which stores the text before calling the view model. The Done key
 * and the continue button both submit the text with setSecondaryEmail, and skip calls skipEmail.
 */
package onboarding.secondaryemail.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.text2.StyledTextField
import app.ui.buttons.ActionButtonContainer
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.onboarding.secondary_email.SecondaryEmailViewModel
import state.SecondaryEmailUiState

@Composable
fun SecondaryEmailContent(
    composition: LottieComposition?,
    email: MutableState<String>,
    onEmailChange: (String) -> Unit,
    onNext: () -> Unit,
    onSkip: () -> Unit,
    state: SecondaryEmailUiState,
    currentFocus: SoftwareKeyboardController?,
) {
    Scaffold(
        bottomBar = {
            ActionButtonContainer(modifier = Modifier.padding(horizontal = 16.dp)) {
                // The buttons sit in the scaffold's bottom bar, and the scaffold's padding values
                // applied to the column below keep the content from being drawn under them.
                ActionButtonsContent(onNext, state, email, onSkip)
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weight 1 gives the animation all the height left after the texts and the field, so
            // the animation shrinks as the space gets tighter.
            Box(modifier = Modifier.weight(1f)) {
                // Plays a single time rather than looping.
                LottieAnimation(composition, Modifier.fillMaxSize(), iterations = 1)
                // While loading, the spinner overlays the bottom centre of the animation box.
                if (state.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp).align(Alignment.BottomCenter).padding(bottom = 16.dp),
                        strokeWidth = 4.dp
                    )
                }
            }
            Text(
                stringResource(R.string.email_title),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.valid_secondary_email_msg),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(16.dp))

            // Keyed on the email state and the callback, so the same handler instance is kept
            // across recompositions and is replaced only when one of them changes identity.
            val emailChangeHandler = remember(email, onEmailChange) {
                EmailChangeHandler(onEmailChange, email)
            }
            val onImeAction = remember(email, onNext, currentFocus) {
                EmailImeActionHandler(email, onNext, currentFocus)
            }
            StyledTextField.showTextField(
                value = email.value,
                onValueChange = emailChangeHandler,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                label = stringResource(R.string.label_email_address),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = onImeAction)
            )
        }
    }
}

@Composable
fun SecondaryEmailScreen(
    viewModel: SecondaryEmailViewModel,
) {
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ic_email_2_0))
    // remember has no key, so the field is seeded from state.value.email on first composition
    // only; later email values emitted by uiState do not overwrite what the user has typed.
    val email = remember { mutableStateOf(state.value.email) }

    SecondaryEmailScreenContent(
        state = state.value,
        composition = composition,
        email = email,
        onEmailChange = {
            viewModel.onEmailChanged(email.value)
        },
        onNext = {
            viewModel.setSecondaryEmail(email.value)
        },
        onSkip = {
            viewModel.skipEmail()
        }
    )
}

@Composable
fun SecondaryEmailScreenContent(
    state: SecondaryEmailUiState,
    composition: LottieComposition?,
    email: MutableState<String>,
    onEmailChange: (String) -> Unit,
    onNext: () -> Unit,
    onSkip: () -> Unit,
) {
    // Read here and passed down so the Done handler can hide the keyboard. It may be null, and the
    // handler then skips hiding through its safe call.
    val currentFocus = LocalSoftwareKeyboardController.current
    SecondaryEmailContent(composition, email, onEmailChange, onNext, onSkip, state, currentFocus)
}
