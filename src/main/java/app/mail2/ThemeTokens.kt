package app.mail2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** The app's Material typography (AppTypography's nine styles). */
object ThemeTypography {
    val Default: androidx.compose.material3.Typography get() = AppTypography.typography.material
}

/** The app's Material shapes (ShapeTokens' corners). */
object ThemeShapes {
    val Default: androidx.compose.material3.Shapes get() = ShapeTokens.cornerShapes.material
}

// The theme's colour local and its readers, under the other names the screens import.
val localColorScheme: ProvidableCompositionLocal<ThemeColors> get() = ThemeHost.localColorScheme
@get:JvmName("getLocalColorSchemeUpper")
val LocalColorScheme: ProvidableCompositionLocal<ThemeColors> get() = ThemeHost.localColorScheme
val LocalExtendedColors: ProvidableCompositionLocal<ThemeColors> get() = ThemeHost.localColorScheme

val currentColorScheme: ThemeColors
    @Composable
    get() = ThemeHost.localColorScheme.current

@Composable
fun appColors(): ThemeColors = ThemeHost.localColorScheme.current

/** Fixed colours that do not follow the light/dark palette. */
object AppColors {
    val accent: Color = Color(ColorTokens.blue600.toULong())
}

val Gray200: Color = Color(ColorTokens.gray200.toULong())
val Gray600: Color = Color(ColorTokens.gray600.toULong())
val WarningColor: Color = Color(ColorTokens.deleteAccent.toULong())

/** Fixed colours of the mail screens, and the card colours that follow the theme. */
object MailColors {
    val drawerAction: Color = Color(ColorTokens.drawerAccent.toULong())
    val secondaryText: Color = Color(ColorTokens.gray500.toULong())

    data class Card(val cardBackground: Color, val cardContent: Color, val cardBorder: Color)
}

object LocalMailColors {
    val current: MailColors.Card
        @Composable
        get() = ThemeHost.localColorScheme.current.let {
            MailColors.Card(it.sectionContainer, it.onSectionContainer, it.divider)
        }
}

/** Colours of the compose screen's buttons. */
object LocalComposeColors {
    data class Colors(val buttonBackground: Color, val buttonContent: Color)

    val current: Colors
        @Composable
        get() = ThemeHost.localColorScheme.current.let { Colors(it.iconContainer, it.onIconContainer) }
}
