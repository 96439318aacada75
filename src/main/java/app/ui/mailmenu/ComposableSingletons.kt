/*
 * Holds composable lambdas as object fields, so MailTopBar passes the same instances on every
 * recomposition.
 */
package app.ui.mailmenu

import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mail2.ThemeHost

object ComposableSingletons {
    val emptyContent: @Composable () -> Unit = { }
    /**
     * Icon for MailTopBar's reply button: 24dp square, tinted with the extended theme's
     * onSearchContainer color.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131230969),
            contentDescription = Cf.c_2.p(2131951769),
            modifier = Modifier.size(24.dp),
            tint = ThemeHost.LocalExtendedColors.current.onSearchContainer,
        )
    }
}
