/*
 * Builds the light and dark Material scheme roles and a few fixed tints from one set of palette
 * steps. Each step is stored once as a packed Long, so Java callers can read it as a constant. The
 * roles reuse these steps through c, so changing a step changes every role built on it. Roles with
 * colours of their own are written as plain ARGB.
 */
package app.mail2

import androidx.compose.ui.graphics.Color

/**
 * The app's colour tokens. The palette steps are packed Color values (Long), as the Java palettes
 * read them; the Material scheme roles and the single-use tints are Colors.
 */
object ColorTokens {
    /**
     * Turns a packed step back into a Color. toULong keeps every bit, including the sign bit that
     * each step here carries, and Color(ULong) reads those bits as its packed form.
     */
    private fun c(v: Long) = Color(v.toULong())

    /**
     * Packing puts the ARGB literal in the upper 32 bits and leaves the lower 32 at zero, which
     * Compose reads as the sRGB colour space. For white, 0xFFFFFFFF shl 32 is 0xFFFFFFFF00000000,
     * a negative Long. A plain ARGB value here would not decode to the same colour.
     */
    const val white: Long = 0xFFFFFFFF shl 32
    const val black: Long = 0xFF000000 shl 32
    const val gray50: Long = 0xFFF9FAFB shl 32
    const val gray100: Long = 0xFFF3F4F6 shl 32
    const val gray200: Long = 0xFFE5E7EB shl 32
    const val gray300: Long = 0xFFD1D5DB shl 32
    const val gray400: Long = 0xFF9CA3AF shl 32
    const val gray500: Long = 0xFF6B7280 shl 32
    const val gray600: Long = 0xFF4B5563 shl 32
    const val gray700: Long = 0xFF374151 shl 32
    const val gray800: Long = 0xFF1F2937 shl 32
    const val gray900: Long = 0xFF111827 shl 32
    const val gray950: Long = 0xFF030712 shl 32
    const val blue100: Long = 0xFFDBEAFE shl 32
    const val blue400: Long = 0xFF60A5FA shl 32
    const val blue600: Long = 0xFF2563EB shl 32
    const val blue900: Long = 0xFF1E3A8A shl 32
    const val drawerAccent: Long = 0xFF1D4ED8 shl 32
    const val promotionAccent: Long = 0xFFF59E0B shl 32
    const val deleteAccent: Long = 0xFFDC2626 shl 32
    const val badgeAccent: Long = 0xFF3B82F6 shl 32
    const val settingsAccent: Long = 0xFF93C5FD shl 32

    val LightPrimary = c(blue600)
    val LightOnPrimary = c(white)
    val LightPrimaryContainer = c(blue100)
    val LightOnPrimaryContainer = c(blue900)
    val LightInversePrimary = c(blue400)
    val LightSecondary = c(gray600)
    val LightOnSecondary = c(white)
    val LightSecondaryContainer = c(gray100)
    val LightOnSecondaryContainer = c(gray900)
    val LightTertiary = c(promotionAccent)
    val LightOnTertiary = c(white)
    /**
     * Color(Long) takes a plain ARGB value, not the packed form. Passing it a packed step would
     * keep only the step's low 32 bits, which are all zero, and give transparent black.
     */
    val LightTertiaryContainer = Color(0xFFFEF3C7)
    val LightOnTertiaryContainer = Color(0xFF78350F)
    val LightBackground = c(white)
    val LightOnBackground = c(gray900)
    val LightSurface = c(white)
    val LightOnSurface = c(gray900)
    val LightSurfaceVariant = c(gray100)
    val LightOnSurfaceVariant = c(gray600)
    val LightSurfaceTint = c(blue600)
    val LightInverseSurface = c(gray800)
    val LightInverseOnSurface = c(gray50)
    val LightError = c(deleteAccent)
    val LightOnError = c(white)
    val LightErrorContainer = Color(0xFFFEE2E2)
    val LightOnErrorContainer = Color(0xFF7F1D1D)
    val LightOutline = c(gray300)
    val LightOutlineVariant = c(gray200)
    val LightScrim = c(black)

    /**
     * The dark scheme pairs the same steps the other way round. For example, primary uses blue400
     * and its container blue900, where the light scheme uses blue600 and blue100.
     */
    val DarkPrimary = c(blue400)
    val DarkOnPrimary = c(gray950)
    val DarkPrimaryContainer = c(blue900)
    val DarkOnPrimaryContainer = c(blue100)
    val DarkInversePrimary = c(blue600)
    val DarkSecondary = c(gray400)
    val DarkOnSecondary = c(gray900)
    val DarkSecondaryContainer = c(gray800)
    val DarkOnSecondaryContainer = c(gray100)
    val DarkTertiary = Color(0xFFFCD34D)
    val DarkOnTertiary = Color(0xFF78350F)
    val DarkTertiaryContainer = Color(0xFF92400E)
    val DarkOnTertiaryContainer = Color(0xFFFEF3C7)
    val DarkBackground = c(gray950)
    val DarkOnBackground = c(gray100)
    val DarkSurface = c(gray900)
    val DarkOnSurface = c(gray100)
    val DarkSurfaceVariant = c(gray800)
    val DarkOnSurfaceVariant = c(gray400)
    val DarkSurfaceTint = c(blue400)
    val DarkInverseSurface = c(gray100)
    val DarkInverseOnSurface = c(gray900)
    val DarkError = Color(0xFFF87171)
    val DarkOnError = Color(0xFF7F1D1D)
    val DarkErrorContainer = Color(0xFF991B1B)
    val DarkOnErrorContainer = Color(0xFFFEE2E2)
    val DarkOutline = c(gray600)
    val DarkOutlineVariant = c(gray700)
    val DarkScrim = c(black)

    /** Icon buttons' fixed tint. */
    val defaultTint = c(gray500)
    /** Labelled icons' fixed tint. */
    val iconTint = c(gray600)
    /** Background of the delete-account warning icon. */
    val w = Color(0xFFFEE2E2)
    /** Outline of an unverified EMC banner and its badge. */
    val x = c(promotionAccent)
    val aboutIconBackground = c(blue100)
    val switchThumbChecked = c(white)
    val switchTrackChecked = c(blue600)
    val subtitleColor = c(gray500)
}
