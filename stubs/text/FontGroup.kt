// Stand-in: Compose's FontFamily (a list of fonts), as the decompiled typography builds it.
package text

import androidx.compose.ui.text.font.FontFamily

class FontGroup(@JvmField val family: FontFamily)
