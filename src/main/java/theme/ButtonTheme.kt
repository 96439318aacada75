/*
 * Maps each kit button variant and size to Material 3 values read from MaterialTheme during
 * composition, so every result follows the current colour scheme and typography. Colour functions
 * take the variant and the enabled flag. Size functions take only the ButtonSize and each covers
 * M, S, ACCOUNT_M and ACCOUNT_S.
 */
package theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonSize
import app.ui.button.ButtonVariant

// The kit buttons' colours, heights, paddings and text styles (app.ui.button), from the app's
// Material scheme. Sizes follow app.util.AppUtils (ButtonSize.height / contentPadding / textStyle).

@Composable
fun buttonBackgroundColor(style: ButtonVariant, enabled: Boolean): Color {
    val scheme = MaterialTheme.colorScheme
    return when {
        // The disabled case is checked before the variant. Only a disabled MAIN keeps a fill,
        // onSurface at 12% alpha; every other disabled variant is transparent.
        !enabled -> if (style == ButtonVariant.MAIN) scheme.onSurface.copy(alpha = 0.12f) else Color.Transparent
        style == ButtonVariant.MAIN -> scheme.primary
        // Enabled ACCOUNT gets surfaceVariant. The remaining enabled variants draw no fill.
        style == ButtonVariant.ACCOUNT -> scheme.surfaceVariant
        else -> Color.Transparent
    }
}

@Composable
fun buttonBorderColor(style: ButtonVariant, enabled: Boolean): Color {
    val scheme = MaterialTheme.colorScheme
    return when (style) {
        // MAIN and LINK never draw a visible border. All other variants use outline, dropped to
        // 12% alpha when disabled.
        ButtonVariant.MAIN, ButtonVariant.LINK -> Color.Transparent
        else -> if (enabled) scheme.outline else scheme.outline.copy(alpha = 0.12f)
    }
}

@Composable
fun buttonContentColor(style: ButtonVariant, enabled: Boolean): Color {
    val scheme = MaterialTheme.colorScheme
    // This returns before the variant is looked at, so every disabled variant shares onSurface at
    // 38% alpha.
    if (!enabled) return scheme.onSurface.copy(alpha = 0.38f)
    // There is no else branch, so each ButtonVariant must be named here, and a new variant breaks
    // this when until it is handled.
    return when (style) {
        ButtonVariant.MAIN -> scheme.onPrimary
        ButtonVariant.ACCENT, ButtonVariant.LOADING, ButtonVariant.LINK -> scheme.primary
        ButtonVariant.SHADE, ButtonVariant.ACCOUNT -> scheme.onSurface
    }
}

@Composable
fun buttonHeight(size: ButtonSize): Dp = when (size) {
    ButtonSize.M, ButtonSize.ACCOUNT_M -> 40.dp
    ButtonSize.S, ButtonSize.ACCOUNT_S -> 32.dp
}

@Composable
fun buttonPadding(size: ButtonSize): PaddingValues = when (size) {
    ButtonSize.M -> PaddingValues(horizontal = 16.dp)
    ButtonSize.S -> PaddingValues(horizontal = 12.dp)
    // Account sizes pad the start less than the end; for example, ACCOUNT_S has 6 dp before the
    // content and 12 dp after it.
    ButtonSize.ACCOUNT_M -> PaddingValues(start = 8.dp, end = 12.dp)
    ButtonSize.ACCOUNT_S -> PaddingValues(start = 6.dp, end = 12.dp)
}

@Composable
fun buttonTextStyle(size: ButtonSize): TextStyle = when (size) {
    ButtonSize.S -> MaterialTheme.typography.labelMedium
    else -> MaterialTheme.typography.labelLarge
}
