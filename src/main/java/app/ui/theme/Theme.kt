package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import app.mail2.ColorTokens
import app.mail2.ThemeColors
import app.mail2.ThemeHost

// The app theme (app.mail2.ThemeHost and the Material scheme it sets) under the names the screens of this
// package import.

val LocalAppColors: ProvidableCompositionLocal<ThemeColors> get() = ThemeHost.localColorScheme

/** The Material colour scheme ThemeHost sets. */
object LocalColorScheme {
    val current: ColorScheme
        @Composable
        get() = MaterialTheme.colorScheme
}

/** The Material typography ThemeHost sets. */
object LocalTypography {
    val current: Typography
        @Composable
        get() = MaterialTheme.typography
}

val LabelIconTint: Color = Color(ColorTokens.gray500.toULong())
val FavoriteActiveTint: Color = Color(ColorTokens.promotionAccent.toULong())
val FavoriteInactiveTint: Color = Color(ColorTokens.gray400.toULong())
