/*
 * Draws the activation screen. activateScreen reads only the loading flag from the view model
 * state and passes it, with the view model's activation action, to activateButton, which draws the
 * animated action screen and, while loading, a loading indicator.
 */
package app.solribex.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.solribex.activate.ProtocolActivateViewModel
import ui.actions.GenericLottieActionScreen
import ui.actions.drawLoadingIndicator

@Composable
fun activateButton(onActivateTapped: () -> Unit, isStateLoading: Boolean) {
    // While loading, the primary button is drawn unfilled, and with Int.MAX_VALUE iterations the
    // animation keeps repeating for as long as it is shown.
    GenericLottieActionScreen(
        title = R.string.activateButton,
        buttonTip = R.string.activateButtonSubtitle,
        onPrimaryTapped = onActivateTapped,
        composition = rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.thor_protocol_activation)
        ).value,
        content = ActivateScreenComposables.activateScreenComposable,
        iterations = Int.MAX_VALUE,
        filledButton = (!isStateLoading)
    )
    if (isStateLoading) {
        drawLoadingIndicator()
    }
}

@Composable
fun activateScreen(viewModel: ProtocolActivateViewModel) {
    // Only isLoading is read. Changes to solriBexActivated or events don't affect this screen.
    // Collection pauses while the lifecycle is below STARTED.
    val isStateLoading = viewModel.uiState.collectAsStateWithLifecycle().value.isLoading
    activateButton(
        onActivateTapped = viewModel::initiateActivatingSolriBex,
        isStateLoading = isStateLoading
    )
}
