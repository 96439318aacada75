package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import app.mail2.ColorTokens
import app.mail2.ThemeColors
import app.mail2.ThemeHost

// The app theme (app.mail2.ThemeHost) under the names the screens of this package import.

@Composable
fun ThemedContent(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
    ThemeHost.ThemedContent(darkTheme, content)

val localColorScheme: ProvidableCompositionLocal<ThemeColors> get() = ThemeHost.localColorScheme
val LocalAppColors: ProvidableCompositionLocal<ThemeColors> get() = ThemeHost.localColorScheme

/** Secondary text of the alias error block. */
val subtleTextColor: Color = Color(ColorTokens.gray500.toULong())
/** The shield icon of the alias error block. */
val shieldIconTint: Color = Color(ColorTokens.blue600.toULong())
/** Links inside running text. */
val LinkColor: Color = Color(ColorTokens.blue600.toULong())
/** Lock icon of an encrypted mail. */
val EncryptedIconTint: Color = Color(0xFF2E7D32)
/** Lock icon of a plain mail. */
val DefaultIconTint: Color = Color(ColorTokens.gray500.toULong())
