/*
 * Shows a modal dialog where the user types a name for a new mail box and confirms it with a
 * button or the keyboard's Done key. The typed text lives in remembered Compose state, so it
 * survives recomposition but starts over when the dialog leaves composition. All three confirm
 * paths run the shared createMailBox lambda: the button, the field's onDone and the keyboard
 * action. That lambda passes the name to onCreateMailBox and then calls onDismiss, in that order,
 * and only for non-blank input.
 */
package app.ui.dialog

import Q.*
import app.R
import app.text2.StyledTextField.showTextField
import app.ui.buttons.CompactButton
import app.ui.components.CircularIcon
import app.ui.components.showModalDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun showMailDialog(onDismiss: () -> Unit, onCreateMailBox: (String) -> Unit) {
    // The name starts with no characters, so the button is disabled until the user types something
    // that is not whitespace.
    var name by remember {
        mutableStateOf("")
    }
    // Creates the mail box with the entered name and closes the dialog, unless the name is blank
    val createMailBox: () -> Unit = {
        if (name.isNotBlank()) {
            // Only blankness is checked and the text is not trimmed, so " box " reaches the
            // callback with its spaces.
            onCreateMailBox(name)
            // Dismissing after the callback means the dialog closes only once the name has been
            // handed over.
            onDismiss()
        }
    }
    // The keyboard controller is read here because composition locals are only available during
    // composition. It may be null, which is why the keyboard action hides it with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    showModalDialog(onDismiss = onDismiss,
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                CircularIcon(resId = R.drawable.new_email)
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(id = R.string.compose_mail_box),
                    color = MaterialTheme.colorScheme.o,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.k.copy(lineHeight = 22.sp)
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The action and the IME Done key call createMailBox, which ignores a blank name,
                // including "".
                showTextField(
                    value = name,
                    onValueChange = { name = it },
                    modifier = Modifier.fillMaxWidth(),
                    onDone = { createMailBox() },
                    placeholder = stringResource(id = R.string.mail_box_name),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            createMailBox()
                            keyboardController?.hide()
                        }
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The button uses the same isNotBlank test as createMailBox, so a name of three
                // spaces leaves it disabled.
                CompactButton(
                    text = R.string.create_mail_box,
                    onClick = createMailBox,
                    enabled = name.isNotBlank()
                )
            }
        }
    )
}
