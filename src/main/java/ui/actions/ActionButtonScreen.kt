/*
 * Lays out a full-screen page with a Lottie animation on top, a centered title and caller-supplied
 * content below it, and one compact button in the bottom bar. Scaffold reserves the bottom bar for
 * the button and hands its insets to the column. Inside the column, the animation takes whatever
 * height the title, spacer and content leave over.
 */
package ui.actions

import Q.*
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.ActionButtonContainer
import app.ui.buttons.CompactButton
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation

/**
 * iterations is passed straight to LottieAnimation, so the default of 1 plays the animation once.
 */
@Composable
fun GenericLottieActionScreen(
    @StringRes title: Int,
    @StringRes buttonTip: Int,
    onPrimaryTapped: () -> Unit,
    composition: LottieComposition?,
    content: @Composable ColumnScope.() -> Unit,
    iterations: Int = 1,
    filledButton: Boolean = true
) {
    // innerPadding from Scaffold is applied to the column so its content is not drawn under the
    // bottom bar.
    Scaffold(
        bottomBar = {
            ActionButtonContainer(modifier = Modifier.padding(16.dp)) {
                CompactButton(text = buttonTip, onClick = onPrimaryTapped)
            }
        }) { innerPadding ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {

            // weight(1f, true) measures the animation last and stretches it to fill the height
            // left by the other children, so longer content shrinks the animation.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.weight(1f, true),
                iterations = iterations
            )
            Text(
                text = stringResource(id = title),
                color = MaterialTheme.colorScheme.o,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h
            )
            // Puts an 8 dp gap between the title and the caller's content.
            Spacer(modifier = Modifier.height(8.dp))
            // Runs content with this column as its ColumnScope receiver, so it can use weight and
            // align like the other children.
            content.invoke(this)
        }

    }
}
