// Stand-in: Compose's Android ImageBitmap pieces (internal there) as a merged helper calls them: AndroidBitmap is
// AndroidImageBitmap (handing on to asImageBitmap), BitmapConfigs maps ImageBitmapConfig's int (0 Argb8888, 1 Alpha8,
// 2 Rgb565, 3 F16, 4 Gpu), BitmapCompat is Api26Bitmap.createBitmap.
package graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.toAndroidColorSpace

class AndroidBitmap(@JvmField val bitmap: Bitmap) : ImageBitmap by bitmap.asImageBitmap()

object BitmapConfigs {
    @JvmStatic
    fun toBitmapConfig(config: Int): Bitmap.Config = when (config) {
        1 -> Bitmap.Config.ALPHA_8
        2 -> Bitmap.Config.RGB_565
        3 -> Bitmap.Config.RGBA_F16
        4 -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }
}

object BitmapCompat {
    @JvmStatic
    fun createBitmap(width: Int, height: Int, config: Int, hasAlpha: Boolean, colorSpace: ColorSpace): Bitmap =
        Bitmap.createBitmap(null, width, height, BitmapConfigs.toBitmapConfig(config), hasAlpha, colorSpace.toAndroidColorSpace())
}
