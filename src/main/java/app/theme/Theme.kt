package app.theme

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

val LocalAppColors: ProvidableCompositionLocal<ThemeColors> get() = ThemeHost.localColorScheme
val LocalExtendedColors: ProvidableCompositionLocal<ThemeColors> get() = ThemeHost.localColorScheme

/** The confirm label of option sheets. */
val confirmActionColor: Color = Color(ColorTokens.blue600.toULong())
/** Trash entries of the mail menus. */
val TrashIcons: Color = Color(ColorTokens.deleteAccent.toULong())
/** The compose screen's footer text. */
val FooterTextColor: Color = Color(ColorTokens.gray500.toULong())
/** Destructive actions. */
val DangerRed: Color = Color(ColorTokens.deleteAccent.toULong())
/** Confirm buttons of pickers. */
val ConfirmTextColor: Color = Color(ColorTokens.blue600.toULong())
