/*
 * Emits one dropdown item per sender, labeled by SenderLabelBlock. Each click runs a
 * SenderSelectAction, remembered per sender and callback, which reports the chosen sender and then
 * closes the menu through the shared expanded flag. An empty list emits no items.
 */
package app.email.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import contacts.ContactKey

@Composable
internal fun ColumnScope.SenderMenuContent(
	senders: List<ContactKey>,
	onSenderChange: (ContactKey) -> Unit,
	expanded: MutableState<Boolean>,
) {
	senders.forEach { sender ->
		val onSelect = remember(onSenderChange, sender) {
			SenderSelectAction(
				onSelect = onSenderChange,
				sender = sender,
				expanded = expanded,
			)
		}
		DropdownMenuItem(
			text = { SenderLabelBlock(sender) },
			onClick = onSelect
		)
	}
}
