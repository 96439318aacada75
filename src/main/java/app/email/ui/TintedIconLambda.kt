/*
 * Draws the filled star icon at 24dp with a tint fixed when the object is constructed; EmailCard
 * builds one with its encryption-dependent tint and calls it inside the favorite IconButton.
 */
package app.email.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class TintedIconLambda(private val tint: Color) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.Star,
            contentDescription = stringResource(id = 2131951893),
            modifier = Modifier.size(24.dp),
            tint = tint,
        )
    }
}
