/*
 * Holds the text shown under the title and spacer on the Lottie screen, kept as a reusable
 * composable lambda.
 */
package ui.lottie

import Q.*
import app.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object LottieScreenComposables {
    /**
     * The ColumnScope receiver lets this lambda be passed directly as GenericLottieActionScreen's
     * content parameter. The 16 dp horizontal padding keeps the centered text away from the screen
     * edges.
     */
    val TitleContent: @Composable() (ColumnScope.() -> Unit) = {
        val colors = MaterialTheme.colorScheme
        Text(
            text = stringResource(id = R.string.lottie_title),
            style = MaterialTheme.typography.k,
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            color = colors.o,
        )
    }
}
