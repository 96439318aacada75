/*
 * Holds one shared composable body for a column. It shows the message string centered, with 16 dp
 * horizontal padding, in the theme's on-surface color and medium body style.
 */
package app.ui.lottie

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R

object LottieScreenContent {
    /**
     * Stored once in the object, so every caller gets the same lambda.
     */
    val screenContent: (@Composable ColumnScope.() -> Unit) = {
        val res: String = stringResource(R.string.message)
        Text(res,
            Modifier.padding(horizontal = 16.dp),
            MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium)
    }

}
