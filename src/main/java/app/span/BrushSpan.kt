/*
 * Paints text with a Compose shader brush and an optional alpha as an Android span. The shader is
 * cached in derived state that reads shaderState, so setting a new size rebuilds it, and
 * updateDrawState applies the current shader.
 */
package app.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt

class BrushSpan(val brush: ShaderBrush, val alpha: Float) :
    CharacterStyle(),
    UpdateAppearance {

    val shaderState = mutableStateOf(Size.Unspecified, structuralEqualityPolicy())

    // Rebuilt only while the stored value is set
    val shader = derivedStateOf<Shader?> {
        val _shader = shaderState.value
        if (_shader != Size.Unspecified && !_shader.isUnspecified) {
            brush.createShader(_shader)
        } else {
            null
        }
    }


    override fun updateDrawState(textPaint: TextPaint) {
        if (!this.alpha.isNaN()) {
            // Alpha is clamped to 0..1 and scaled, so 0.5 gives 128, while NaN leaves the paint's
            // alpha untouched.
            textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }

        textPaint.shader = shader.value
    }
}
