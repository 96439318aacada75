/*
 * Draws the kit's themed single-line OutlinedTextField. The caller owns the text: it passes value
 * in and gets each edit back through onValueChange. The keyboardActions default is built from
 * onDone, so a caller that passes its own keyboardActions must handle Done there.
 */
package app.text2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.mail2.ThemeHost

/** The kit's single-line text field in the theme's text field colours. */
object StyledTextField {
    /**
     * onDone runs on the keyboard's Done action unless keyboardActions says otherwise; label and
     * placeholder are optional.
     */
    @Composable
    fun showTextField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        label: String? = null,
        labelColor: Color = ThemeHost.currentColors.onTextFieldContainerPlaceholder,
        placeholder: String? = null,
        onDone: (() -> Unit)? = null,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
    ) {
        // Read here as well as in labelColor's default, so the field's colours follow the theme on
        // each recomposition.
        val colors = ThemeHost.currentColors
        // A label or placeholder slot is passed only when its string is non-null; a null gives
        // OutlinedTextField no slot at all. The border switches between primaryButton when focused
        // and textFieldBorder otherwise, while text and container colours stay the same.
        // keyboardOptions passes through unchanged.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            singleLine = true,
            label = label?.let { { Text(it, color = labelColor) } },
            placeholder = placeholder?.let { { Text(it, color = colors.onTextFieldContainerPlaceholder) } },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            shape = RoundedCornerShape(6.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = colors.onTextFieldContainer,
                unfocusedTextColor = colors.onTextFieldContainer,
                focusedContainerColor = colors.textFieldContainer,
                unfocusedContainerColor = colors.textFieldContainer,
                focusedBorderColor = colors.primaryButton,
                unfocusedBorderColor = colors.textFieldBorder,
            ),
        )
    }
}
