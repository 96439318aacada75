/*
 * Holds the top bar's title and icon content as composable lambdas, each created once in an
 * object, so EmailTopBar passes the same instances on every composition. Each icon reads its tint
 * from the theme's onSearchContainer colour at composition time.
 */
package app.email.ui2

import Q.V5_2
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelia.zalnelia_android.R
import app.mail2.ThemeHost
import Q.*

object ComposeSingletons {
    // Title text comes from R.string.compose and takes its style from the f field of V5_2.a_6's
    // current value.
    val topBarTitle: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.compose),
            style = V5_2.a_6.current.f
        )
    }
    // Draws back_24, labelled with R.string.cancel. EmailTopBar puts it on the navigation button
    // that calls onBack.
    val attachIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.back_24),
            contentDescription = stringResource(R.string.cancel),
            tint = ThemeHost.localColorScheme.current.onSearchContainer
        )
    }
    // Draws attach_24 at 24 dp. EmailTopBar puts it on the button that calls
    // toggleAttachmentsSheet.
    val sendIcon: @Composable () -> Unit = @Composable {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = R.drawable.attach_24),
            contentDescription = stringResource(R.string.my_button),
            tint = ThemeHost.localColorScheme.current.onSearchContainer
        )
    }
    // Draws close_24 at 24 dp. EmailTopBar puts it on the button that calls onSend.
    val closeIcon: @Composable () -> Unit = @Composable {
        Icon(
            modifier = Modifier.size(24.dp), painter = painterResource(id = R.drawable.close_24),
            contentDescription = stringResource(R.string.close),
            tint = ThemeHost.localColorScheme.current.onSearchContainer
        )
    }
}
