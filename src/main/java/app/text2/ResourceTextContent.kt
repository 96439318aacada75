@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.text2

import Q.*
import androidx.compose.runtime.Composer
import app.mail2.ThemeHost

/**
 * Shows a string resource in the text field container color; a null resource id draws nothing.
 */
class ResourceTextContent(private val textResId: Int?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged and the composer may skip
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (textResId != null) {
            val text = Cf.c_2.p(textResId, composer)
            val style = Q.A2_2.b(composer).k
            // 65530: every parameter except text, color and style takes its default
            Q.S5_2.b(
                text,
                null,
                composer.consume(ThemeHost.localColorScheme).onTextFieldContainer,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style,
                composer, 0, 0, 65530
            )
        }
    }
}
