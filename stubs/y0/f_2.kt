// Stand-in: Compose UI's ContentScale (shrunk name y0.f_2); a_2 is its companion, a is Crop.
package y0

import androidx.compose.ui.layout.ContentScale

class f_2 private constructor() {
    object a_2 {
        @JvmField val a: ContentScale = ContentScale.Crop
        @JvmField val b: ContentScale = ContentScale.Fit
        @JvmField val c: ContentScale = ContentScale.Inside
    }
}
