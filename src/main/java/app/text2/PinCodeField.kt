/*
 * Draws a masked single-line password input on Material's OutlinedTextField, coloured from
 * ThemeHost.currentColors. Callers either invoke the object itself or call showPinCode, which
 * hands its differently named arguments to invoke by position (code to value, onTaskFinished to
 * onDone, hint to placeholderRes, error to isError, errorText to errorMessage). All drawing and
 * keyboard handling live in invoke.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.mail2.ThemeHost

/**
 * The kit's password field: hidden characters, the keyboard's Done runs onDone, and an error
 * message (a string resource) under the field while isError holds.
 */
object PinCodeField {
    /**
     * As an operator on the object, this runs when a caller writes PinCodeField(value,
     * onValueChange). Placeholder and error message are string resource ids, and a null id leaves
     * that slot empty. The error text shows only while isError is true and errorMessage is
     * non-null, so an id on its own shows nothing.
     */
    @Composable
    operator fun invoke(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        onDone: () -> Unit = {},
        placeholderRes: Int? = null,
        isError: Boolean = false,
        errorMessage: Int? = null,
    ) {
        // Read on each composition, so the placeholder, text, container and border colours follow
        // the current theme.
        val colors = ThemeHost.currentColors
        // PasswordVisualTransformation masks only what is drawn: value and onValueChange still
        // carry the plain text. ImeAction.Done gives the keyboard a Done key, and KeyboardActions
        // sends it to onDone, whose default does nothing. Text and container colours match in both
        // focus states, so only the border changes with focus.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            singleLine = true,
            isError = isError,
            placeholder = placeholderRes?.let { { Text(stringResource(it), color = colors.onTextFieldContainerPlaceholder) } },
            supportingText = if (isError && errorMessage != null) { { Text(stringResource(errorMessage)) } } else null,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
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

    /** The same field under the names the password-confirm screen uses. */
    @Composable
    fun showPinCode(
        code: String,
        onCodeChange: (String) -> Unit,
        onTaskFinished: () -> Unit,
        modifier: Modifier = Modifier,
        error: Boolean = false,
        errorText: Int? = null,
        hint: Int? = null,
    ) = invoke(code, onCodeChange, modifier, onTaskFinished, hint, error, errorText)
}
