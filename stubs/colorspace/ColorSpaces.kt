// Stand-in: Compose's ColorSpaces (androidx.compose.ui.graphics.colorspace) under the readable package a merged helper imports.
package colorspace

object ColorSpaces {
    @JvmField val srgb: androidx.compose.ui.graphics.colorspace.ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb
}
