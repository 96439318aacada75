/*
 * Shows a 48 dp circular progress spinner with a 4 dp stroke, centered in all the space the
 * caller's modifier allows.
 */
package ui.actions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun drawLoadingIndicator(modifier: Modifier = Modifier) {
    // fillMaxSize is appended to the caller's modifier, so the box takes the full available area
    // and Center places the spinner in its middle.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.Center),
            strokeWidth = 4.dp
        )
    }
}
