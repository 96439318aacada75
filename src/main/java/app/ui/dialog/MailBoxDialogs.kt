/*
 * Shows a dialog for one mailbox that opens on a choice between renaming and deleting, then swaps
 * its body to a rename form or a delete confirmation. MailBoxOptionsDialog keeps the current
 * MailBoxDialogState in remembered state and passes it to MailBoxDialog, which picks one body
 * inside ZalneLiaDialog. OptionsContent only reports the next state through
 * onDialogOptionSelected. RenameContent and DeleteConfirmContent call the caller's rename or
 * delete callback and then onDismiss, so the dialog closes after each action.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.components.CircularIcon
import app.badge.CloseIcon
import app.mail.model.MailBoxEntity
import app.text2.StyledTextField.showTextField
import app.ui.buttons.CompactButton
import app.ui.buttons.PrimaryButton
import app.ui.buttons.SecondaryButton
import app.ui.components.ZalneLiaDialog
import app.ui.theme.LocalColorScheme
import app.ui.theme.LocalTypography
import app.util3.mailBoxDisplayName
import app.util3.mailBoxIconRes

/**
 * Stateless. The caller owns dialogState, and each state maps to exactly one body inside a single
 * ZalneLiaDialog.
 */
@Composable
fun MailBoxDialog(
    mailBox: MailBoxEntity,
    onDismiss: () -> Unit,
    onRenameMailBox: (MailBoxEntity, String) -> Unit,
    deleteMailBox: (MailBoxEntity) -> Unit,
    dialogState: MailBoxDialogState,
    onDialogOptionSelected: (MailBoxDialogState) -> Unit
) {

    ZalneLiaDialog(
        onDismiss = onDismiss,
        content = {
            when (dialogState) {
                // OPTIONS is the only body that moves the dialog to another state; the rename and
                // delete bodies finish by calling onDismiss.
                MailBoxDialogState.OPTIONS -> OptionsContent(mailBox, onDialogOptionSelected)
                MailBoxDialogState.RENAME -> RenameContent(mailBox,onRenameMailBox,onDismiss)
                MailBoxDialogState.DELETE -> DeleteConfirmContent(mailBox, deleteMailBox, onDismiss)
            }
        }
    )
}

/**
 * Stateful wrapper that starts in OPTIONS and stores whatever state the option buttons report, so
 * pressing rename recomposes MailBoxDialog with the rename form.
 */
@Composable
fun MailBoxOptionsDialog(
    mailBox: MailBoxEntity,
    onDismiss: () -> Unit,
    onRenameMailBox: (MailBoxEntity, String) -> Unit,
    deleteMailBox: (MailBoxEntity) -> Unit
) {
    // remember keeps the state across recompositions but drops it when this composable leaves the
    // composition, so a fresh showing starts at OPTIONS again.
    var dialogState by remember { mutableStateOf(MailBoxDialogState.OPTIONS) }
    MailBoxDialog(
        mailBox = mailBox,
        onDismiss = onDismiss,
        onRenameMailBox = onRenameMailBox,
        deleteMailBox = deleteMailBox,
        dialogState = dialogState,
        onDialogOptionSelected = { dialogState = it }
    )
}

/**
 * Confirmation body: cancel only calls onDismiss, while delete calls deleteMailBox and then
 * onDismiss, in that order.
 */
@Composable
fun DeleteConfirmContent(
    mailBox: MailBoxEntity,
    deleteMailBox: (MailBoxEntity) -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        CloseIcon()

        Spacer(modifier = Modifier.height(24.dp))

        val context = LocalContext.current
        val resources = context.resources
        // The heading uses mailBoxDisplayName with the current context's resources, while the
        // rename field starts from the raw mailBox.name.
        val name = mailBoxDisplayName(resources, mailBox)

        Text(
            text = name,
            color = LocalColorScheme.current.onSurface,
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            style = LocalTypography.current.bodyMedium.copy(lineHeight = 22.sp)
        )

        Text(
            color =LocalColorScheme.current.onSurface,
            fontSize = 16.sp,
            text = stringResource(id = R.string.delete_confirm),
            style = LocalTypography.current.bodyMedium
        )
        Spacer(modifier = Modifier.height(12.dp))

        Row(modifier = Modifier.fillMaxWidth()) {
            PrimaryButton(
                text = R.string.dialog_cancel,
                modifier = Modifier.weight(1f),
                onClick = onDismiss
            )

            Spacer(modifier = Modifier.width(8.dp))

            // This button is the only place in these dialogs that calls deleteMailBox.
            SecondaryButton(
                text = R.string.delete,
                modifier = Modifier.weight(1f),
                onClick = { deleteMailBox(mailBox); onDismiss() }
            )
        }
    }
}

/**
 * Shows the mailbox icon and name with two buttons that change no data themselves; they only
 * report RENAME or DELETE to the caller.
 */
@Composable
fun OptionsContent(
    mailBox: MailBoxEntity,
    onDialogOptionSelected: (MailBoxDialogState) -> Unit,
) {
    Column {
        val context = LocalContext.current
        val resources = context.resources

        // Only the icon is centred by this inner Column. The name below sits in the outer Column,
        // which uses its default start alignment.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))


            CircularIcon(
                resId = mailBoxIconRes(mailBox)
            )

            Spacer(modifier = Modifier.height(24.dp))
        }

        val name = mailBoxDisplayName(resources, mailBox)

        Text(
            text = name,
            color = LocalColorScheme.current.onSurface,
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            style = LocalTypography.current.bodyMedium.copy(lineHeight = 22.sp)
        )

        Spacer(modifier = Modifier.height(24.dp))

        Row(modifier = Modifier.fillMaxWidth()) {
            CompactButton(
                text = R.string.dialog_rename_folder,
                modifier = Modifier.weight(1f),
                onClick = { onDialogOptionSelected(MailBoxDialogState.RENAME) }
            )

            Spacer(modifier = Modifier.width(8.dp))

            SecondaryButton(
                text = R.string.delete,
                modifier = Modifier.weight(1f),
                onClick = { onDialogOptionSelected(MailBoxDialogState.DELETE) }
            )
        }
    }
}
/**
 * Edits a local copy of the name and calls onRenameMailBox only on confirm, then dismisses.
 */
@Composable
fun RenameContent(mailBox: MailBoxEntity,onRenameMailBox: (MailBoxEntity, String) -> Unit, onDismiss: () -> Unit) {


    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // remember has no key, so the typed text survives recomposition and is reset to
        // mailBox.name only when this body leaves the composition.
        var rename by remember { mutableStateOf(mailBox.name) }

        // onConfirm reads rename when it runs, so it sends the current text. For example, after
        // typing "Work" and pressing Done, the callback receives (mailBox, "Work").
        val onConfirm = {
            onRenameMailBox(mailBox, rename)
            onDismiss()
        }

        val keyboardController = LocalSoftwareKeyboardController.current

        Spacer(modifier = Modifier.height(24.dp))
        CircularIcon(resId = mailBoxIconRes(mailBox))
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.rename_mailbox_title),
            color = LocalColorScheme.current.onSurface,
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            style = LocalTypography.current.bodyMedium.copy(lineHeight = 22.sp)
        )

        Spacer(modifier = Modifier.height(24.dp))

        val hint = stringResource(id = R.string.hint_filter)

        // Done is handled both by showTextField's onDone and by KeyboardActions, and each checks
        // isNotBlank, so neither path submits an empty or whitespace-only name such as "  ". Only
        // the KeyboardActions path hides the keyboard. The text is not trimmed, so " Work " is
        // passed with its spaces.
        showTextField(
            value = rename,
            onValueChange = {
                rename = it
            },
            modifier = Modifier.fillMaxWidth(),
            onDone = {


                if (rename.isNotBlank()) onConfirm()
            },
            placeholder = hint,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                if (rename.isNotBlank()) onConfirm()
            })
        )
        Spacer(modifier = Modifier.height(12.dp))


        // The button is disabled while the text is blank, matching the Done checks. It calls
        // onConfirm directly, so the name reaches onRenameMailBox exactly as typed.
        CompactButton(
            text = R.string.dialog_rename_folder,
            modifier = Modifier.fillMaxWidth(),
            onClick = onConfirm,
            enabled = rename.isNotBlank()
        )

    }
}
