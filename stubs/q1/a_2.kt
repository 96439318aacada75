// Stand-in: AndroidX core's DrawableCompat (shrunk q1.a_2); a_3.g(drawable, argb) is setTint.
package q1

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

class a_2 {
    object a_3 {
        @JvmStatic
        fun g(drawable: Drawable, argb: Int) = DrawableCompat.setTint(drawable, argb)
    }
}
