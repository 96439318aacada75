/*
 * Declares two MailBoxDialog overloads that differ by their parameters. With only onDismiss, it
 * shows AffiliateDialog. With onCreateMailBox, it builds a ZalneLiaDialog that collects a folder
 * name. The name lives in remembered local state: it feeds the text field, enables or disables the
 * button, and goes to onCreateMailBox on confirm, after which the dialog dismisses itself.
 */
package app.ui.dialog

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.mail.ui.AffiliateDialog
import app.text2.StyledTextField.showTextField
import app.ui.buttons.CompactButton
import app.ui.components.CircularIcon
import app.ui.components.ZalneLiaDialog

/** The drawer's invite dialog (the affiliate link and token balance). */
@Composable
fun MailBoxDialog(onDismiss: () -> Unit) = AffiliateDialog(onDismiss)

/** The drawer's new-folder dialog: a name field and a create button, which hands on the name as typed. */
@Composable
fun MailBoxDialog(onDismiss: () -> Unit, onCreateMailBox: (String) -> Unit) {
    ZalneLiaDialog(onDismiss) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Remembered inside the dialog content, so the name starts empty each time the dialog
            // enters composition and is dropped when it leaves.
            var name by remember { mutableStateOf("") }
            // onCreateMailBox runs before onDismiss, so it gets the name while the dialog is still
            // up. The name is passed untrimmed, so " Work " arrives with its spaces.
            val onConfirm = {
                onCreateMailBox(name)
                onDismiss()
            }
            Spacer(modifier = Modifier.height(24.dp))
            CircularIcon(resId = R.drawable.ic_folder)
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.create_mail_box),
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium.copy(lineHeight = 22.sp),
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The explicit keyboardActions replaces the default that would call onDone, so its own
            // isNotBlank check is the one that runs on Done. A name of only spaces does nothing.
            showTextField(
                value = name,
                onValueChange = { name = it },
                modifier = Modifier.fillMaxWidth(),
                onDone = { if (name.isNotBlank()) onConfirm() },
                placeholder = stringResource(id = R.string.mail_box_name),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { if (name.isNotBlank()) onConfirm() }),
            )
            Spacer(modifier = Modifier.height(12.dp))
            // enabled is recomputed on every keystroke: "" or "   " disables the button, while
            // "Work" enables it. onClick relies on this, since it calls onConfirm with no check of
            // its own.
            CompactButton(
                text = R.string.create_mail_box,
                modifier = Modifier.fillMaxWidth(),
                onClick = onConfirm,
                enabled = name.isNotBlank(),
            )
        }
    }
}
