/*
 * Connects the generic Lottie action screen to this screen's strings and title content, and loads
 * the animation from a raw resource.
 */
package ui.lottie

import app.R
import androidx.compose.runtime.Composable
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import ui.actions.GenericLottieActionScreen

/**
 * The button's label comes from lottie_skip, and tapping it calls onProceed.
 */
@Composable
fun showLottieScreen(onProceed: () -> Unit, composition: LottieComposition?) =
    GenericLottieActionScreen(
        title = R.string.lottie_get_started,
        buttonTip = R.string.lottie_skip,
        onPrimaryTapped = onProceed,
        composition = composition,
        content = LottieScreenComposables.TitleContent,
        iterations = 1
    )

/**
 * rememberLottieComposition loads the raw resource asynchronously, and its value is null until
 * loading finishes; the screen then recomposes with the loaded composition.
 */
@Composable
fun showProceedScreen(onProceedTapped: () -> Unit) =
    showLottieScreen(
        onProceedTapped,
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.initial_background)).value
    )
