/*
 * Fills the generic Lottie action screen with the coin animation, a title, a button text and a
 * centred description; onContinue is the only callback.
 */
package app.coin

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalnelia.zalnelia_android.R
import ui.actions.GenericLottieActionScreen

/** The onboarding step after the secondary e-mail is confirmed: tokens are earned; [onContinue] moves on. */
@Composable
fun CoinEarnScreen(onContinue: () -> Unit) {
    // value is null until the raw animation has loaded, so the screen first receives no
    // composition.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.coin_earn)).value
    // The arguments are positional, so their order must match GenericLottieActionScreen's
    // parameters.
    GenericLottieActionScreen(
        R.string.coin_earn_title,
        R.string.coin_earn_button,
        onContinue,
        composition,
        {
            // The padding keeps the centred description off the screen edges.
            Text(
                stringResource(R.string.coin_earn_description),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        },
    )
}
