/*
 * Draws an outlined, full-width sign-in button with a drawable and a string resource side by side.
 * The click handler and the enabled state pass straight to OutlinedButton.
 */
package ui.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mail2.ThemeHost

/** The login screen's sign-in button: a full-width pill with the provider's icon and label. */
@Composable
fun LoginButton(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // Percent-based corners of 100 fully round the fixed 48 dp height into a pill. The caller's
    // modifier is applied before the width and height.
    OutlinedButton(
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(100),
        modifier = modifier.fillMaxWidth().height(48.dp),
    ) {
        // There is no content description because the label text beside the icon names the button.
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = stringResource(textRes), color = ThemeHost.currentColors.onTextFieldContainer)
    }
}
