package app.ui.controls

import app.R
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.mail2.ThemeHost

/**
 * Back navigation button. The default tint is read from the theme's color scheme in the calling
 * composition.
 */
@Composable
fun BackButton(
    onBackTapped: () -> Unit,
    tint: Color = ThemeHost.localColorScheme.current.onSearchContainer,
) {
    IconButton(
        onClick = onBackTapped
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_forward_24dp),
            contentDescription = stringResource(id = R.string.back),
            modifier = Modifier.scale(scaleX = -1f, scaleY = 1f),
            tint = tint
        )
    }
}
