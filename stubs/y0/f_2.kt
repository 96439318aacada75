// Stand-in: Compose's ContentScale (shrunk name y0.f_2) and its companion (a_2); a is Crop, the first the companion declares.
package y0

import androidx.compose.ui.layout.ContentScale

object f_2 {
    object a_2 {
        @JvmField val a: ContentScale = ContentScale.Crop
    }
}
