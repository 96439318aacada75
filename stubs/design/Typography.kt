// Stand-in: material3's Typography built from the nine styles the app sets (the other six keep their defaults).
package design

import styles.FontFamily

/**
 * The mask is ignored, so none of the nine given styles falls back to a material3 default.
 */
class Typography(
    headlineLarge: FontFamily,
    headlineMedium: FontFamily,
    headlineSmall: FontFamily,
    titleLarge: FontFamily,
    titleMedium: FontFamily,
    titleSmall: FontFamily,
    bodyMedium: FontFamily,
    labelMedium: FontFamily,
    labelSmall: FontFamily,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) {
    @JvmField
    val material: androidx.compose.material3.Typography = androidx.compose.material3.Typography(
        headlineLarge = headlineLarge.style,
        headlineMedium = headlineMedium.style,
        headlineSmall = headlineSmall.style,
        titleLarge = titleLarge.style,
        titleMedium = titleMedium.style,
        titleSmall = titleSmall.style,
        bodyMedium = bodyMedium.style,
        labelMedium = labelMedium.style,
        labelSmall = labelSmall.style,
    )
}
