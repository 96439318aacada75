/*
 * ActivateScreen loads the signup Lottie animation and hands it to LottieActivation.
 * LottieActivation fills the generic action screen with the activate strings, the tap callback and
 * the shared message content.
 */
package app.ui.lottie

import androidx.compose.runtime.Composable
import app.R
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import ui.actions.GenericLottieActionScreen

@Composable
fun LottieActivation(onActivateTapped: () -> Unit, composition: LottieComposition?) {
    GenericLottieActionScreen(
        R.string.title_activate,
        R.string.action_activate,
        onActivateTapped,
        composition,
        LottieScreenContent.screenContent,
        1,
    )
}

@Composable
fun ActivateScreen(onActivateTapped: () -> Unit) {
    // This is null until the animation resource has loaded, and recomposition then passes the
    // loaded value on.
    var composition: LottieComposition? =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_signup)).value

    LottieActivation(onActivateTapped, composition)
}
