package app.mail.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.mail2.ThemeColors
import app.mail2.ThemeHost

// The app theme's colours (app.mail2.ThemeHost) under the name the mail screens import.
val LocalAppColors: ProvidableCompositionLocal<ThemeColors> get() = ThemeHost.localColorScheme
