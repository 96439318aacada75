package app.ui.controls

import app.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.mail2.ThemeHost

/**
 * Provides an icon tinted with the current color scheme.
 */
object TintedIconContentHolder {
    /**
     * The tint is read when the lambda runs, so it follows the calling composition's theme.
     */
    val content: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_compose_24dp),
            contentDescription = stringResource(id = R.string.back),
            tint = ThemeHost.localColorScheme.current.onSearchContainer
        )
    }
}
