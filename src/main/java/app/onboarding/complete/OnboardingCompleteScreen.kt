/*
 * Shows the onboarding-complete screen (Lottie animation, title, button and welcome text) and
 * turns the view model's result events into navigation callbacks. A button tap calls
 * completeOnboarding, the view model appends a Complete or Failure result to its state, and the
 * effect here maps the newest result to onComplete or onDismiss. The body composable holds no
 * state and only receives the click handler and the composition.
 */
package app.onboarding.complete

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import ui.actions.GenericLottieActionScreen
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun OnboardingCompleteScreen(
    onComplete: () -> Unit,
    onDismiss: () -> Unit = {},
    viewModel: OnboardingCompleteViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Handle ViewModel-generated one-time events.
    var handledEvents by rememberSaveable { mutableStateOf(0) }
    LaunchedEffect(state.events) {
        // Only the newest event is dispatched: if the list grows from 0 to 2 between runs,
        // handledEvents becomes 2 and only the last entry is handled.
        if (state.events.size > handledEvents) {
            handledEvents = state.events.size
            when(state.events.last()) {
                OnboardingResult.Complete -> onComplete()
                OnboardingResult.Failure -> onDismiss()
            }
        }
    }

    // The composition is null until the raw resource has loaded, which is why the body takes a
    // nullable value.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.landing_lottie))

    OnboardingCompleteBody(
        onClick = {
            viewModel.completeOnboarding()
        },
        composition = composition
    )
}

@Composable
fun OnboardingCompleteBody(
    onClick: () -> Unit,
    composition: LottieComposition?
) {
    GenericLottieActionScreen(
        R.string.onboarding_complete_title,
        R.string.onboarding_complete_button,
        onClick,
        composition,
        {
            Text(
                stringResource(R.string.onboarding_complete_welcome_text),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        },
        1
    )
}
