// Stand-in: Compose foundation's BasicTextFieldKt (shrunk name H.f_2): b(...) is BasicTextField for a String.
package H

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle

object f_2 {
    /**
     * Only part of BasicTextField's parameters are exposed here. visualTransformation, maxLines,
     * interactionSource, decorationBox and the others keep the library's defaults.
     */
    @Composable
    @JvmStatic
    fun b(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        readOnly: Boolean = false,
        textStyle: TextStyle = TextStyle.Default,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        singleLine: Boolean = false,
        cursorBrush: Brush = SolidColor(Color.Black),
    ) = BasicTextField(
        value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, readOnly = readOnly,
        textStyle = textStyle, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions,
        singleLine = singleLine, cursorBrush = cursorBrush,
    )
}
