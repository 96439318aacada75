/*
 * Renders QrCode for each ColorTokens entry in a 320 dp white box, draws the window into a bitmap,
 * and decodes it with ZXing, checking that the decoded text equals the input URI. A state-backed
 * type switches the kind between passes, and key(type) forces a fresh QrCode each time. Native
 * graphics mode makes the drawing produce real pixels, and each pass is also written as a PNG
 * under target/.
 */
package app.qrcode

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeTest {
    /**
     * Registers ComponentActivity as a launcher activity so the compose rule, ordered after it,
     * can start it.
     */
    @get:Rule(order = 0)
    val registerActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val component = ComponentName(context, ComponentActivity::class.java)
            val packageManager = shadowOf(context.packageManager)
            packageManager.addActivityIfNotPresent(component)
            packageManager.addIntentFilterForActivity(
                component,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            )
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun qrCodeScansBackToItsData() {
        val uri = "wc:7f6e504bfad60b485450578e05678ed3e8e8c4751d3c6160be17160d63ec90f9@2?relay-protocol=irn&symKey=587d5484ce2a2a6ee3ba1962fdd7e8588e06200c46823bd18fbd67def96ad303"
        // Compose state, so assigning it in the loop recomposes the content.
        var type by mutableStateOf(ColorTokens.WC)
        rule.setContent {
            Box(Modifier.size(320.dp).background(Color.White)) {
                // A new QrCode per kind: its drawable is remembered without the kind as a key.
                key(type) { QrCode(uri, dataColor = Color.Black, logoColor = Color(0xFF3396FF), type = type) }
            }
        }
        for (kind in ColorTokens.entries) {
            type = kind
            // Waits for the recomposition with the new kind before capturing.
            rule.waitForIdle()
            val root = rule.activity.window.decorView.rootView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            // Fills with white first, because a new ARGB bitmap is transparent black and unpainted
            // areas would otherwise read as dark.
            Canvas(bitmap).apply { drawColor(android.graphics.Color.WHITE) }.also { root.draw(it) }
            java.io.File("target/qrcode-$kind.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // ZXing reads packed ARGB ints, one per pixel, row by row.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            // HybridBinarizer thresholds each block against its neighbourhood before QRCodeReader
            // decodes the result.
            val result = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)))
            // The kind names the failing pass in the assertion message.
            assertEquals("$kind", uri, result.text)
        }
    }
}
