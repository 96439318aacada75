/*
 * Wraps composable content in MaterialTheme and in a composition local of extended colors, both
 * chosen from one dark-or-light flag. ThemedContent provides localColorScheme around
 * MaterialTheme. Content therefore reads the Material scheme through MaterialTheme and the
 * extended palette through the local, and every getter below reads that same local.
 */
package app.mail2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.isSystemInDarkTheme

/**
 * Light and dark color schemes and the themed content wrapper for the app's composables.
 */
object ThemeHost {
    /**
     * The 29 color tokens are passed by position, so their order must follow the parameters of
     * lightColorScheme, with primary first and scrim last. Moving one token shifts every later
     * color into the wrong role.
     */
    val lightColorScheme = androidx.compose.material3.lightColorScheme(
        ColorTokens.LightPrimary,
        ColorTokens.LightOnPrimary,
        ColorTokens.LightPrimaryContainer,
        ColorTokens.LightOnPrimaryContainer,
        ColorTokens.LightInversePrimary,
        ColorTokens.LightSecondary,
        ColorTokens.LightOnSecondary,
        ColorTokens.LightSecondaryContainer,
        ColorTokens.LightOnSecondaryContainer,
        ColorTokens.LightTertiary,
        ColorTokens.LightOnTertiary,
        ColorTokens.LightTertiaryContainer,
        ColorTokens.LightOnTertiaryContainer,
        ColorTokens.LightBackground,
        ColorTokens.LightOnBackground,
        ColorTokens.LightSurface,
        ColorTokens.LightOnSurface,
        ColorTokens.LightSurfaceVariant,
        ColorTokens.LightOnSurfaceVariant,
        ColorTokens.LightSurfaceTint,
        ColorTokens.LightInverseSurface,
        ColorTokens.LightInverseOnSurface,
        ColorTokens.LightError,
        ColorTokens.LightOnError,
        ColorTokens.LightErrorContainer,
        ColorTokens.LightOnErrorContainer,
        ColorTokens.LightOutline,
        ColorTokens.LightOutlineVariant,
        ColorTokens.LightScrim,
    )

    /**
     * Same positional order as lightColorScheme, filled with the dark tokens.
     */
    val darkColorScheme = androidx.compose.material3.darkColorScheme(
        ColorTokens.DarkPrimary,
        ColorTokens.DarkOnPrimary,
        ColorTokens.DarkPrimaryContainer,
        ColorTokens.DarkOnPrimaryContainer,
        ColorTokens.DarkInversePrimary,
        ColorTokens.DarkSecondary,
        ColorTokens.DarkOnSecondary,
        ColorTokens.DarkSecondaryContainer,
        ColorTokens.DarkOnSecondaryContainer,
        ColorTokens.DarkTertiary,
        ColorTokens.DarkOnTertiary,
        ColorTokens.DarkTertiaryContainer,
        ColorTokens.DarkOnTertiaryContainer,
        ColorTokens.DarkBackground,
        ColorTokens.DarkOnBackground,
        ColorTokens.DarkSurface,
        ColorTokens.DarkOnSurface,
        ColorTokens.DarkSurfaceVariant,
        ColorTokens.DarkOnSurfaceVariant,
        ColorTokens.DarkSurfaceTint,
        ColorTokens.DarkInverseSurface,
        ColorTokens.DarkInverseOnSurface,
        ColorTokens.DarkError,
        ColorTokens.DarkOnError,
        ColorTokens.DarkErrorContainer,
        ColorTokens.DarkOnErrorContainer,
        ColorTokens.DarkOutline,
        ColorTokens.DarkOutlineVariant,
        ColorTokens.DarkScrim,
    )

    /**
     * This is a static local. Code that reads it outside ThemedContent gets ThemeColors built from
     * UnsetColors, and changing the provided value recomposes everything under the provider, not
     * only the readers.
     */
    val localColorScheme = staticCompositionLocalOf { ThemeColors(ExtendedColorPalettes.UnsetColors) }

    @Composable
    fun ThemedContent(
        darkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit,
    ) {
        // The Material scheme and the extended palette follow the same flag, so the two never mix
        // light and dark colors.
        val colorScheme = if (darkTheme) darkColorScheme else lightColorScheme
        val d = if (darkTheme) ExtendedColorPalettes.DarkColors else ExtendedColorPalettes.LightColors

        // The provider sits outside MaterialTheme, so the content passed through sees both the
        // local and the Material values.
        CompositionLocalProvider(
            localColorScheme provides ThemeColors(d)
        ) {
            MaterialTheme(
                colorScheme = colorScheme,
                typography = ThemeTypography.Default,
                shapes = ThemeShapes.Default,
                content = content
            )
        }
    }

    /**
     * Must be read from composable code; current and currentColors() return this same value.
     */
    val currentColors: ThemeColors
        @Composable
        get() = localColorScheme.current

    /** The same local under the other names callers read it by. */
    val LocalExtendedColors get() = localColorScheme

    /**
     * The property localColorScheme already compiles to a JVM getter named getLocalColorScheme, so
     * this function takes a different JVM name to avoid a clash.
     */
    @JvmName("localColorSchemeOf")
    fun getLocalColorScheme() = localColorScheme

    val current: ThemeColors
        @Composable
        get() = localColorScheme.current

    @Composable
    fun currentColors(): ThemeColors = localColorScheme.current

    /** For decompiled callers that pass their composer. */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun colors(composer: androidx.compose.runtime.Composer): ThemeColors = composer.consume(localColorScheme)
}
