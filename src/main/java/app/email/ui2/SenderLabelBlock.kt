/*
 * Renders one sender as a single text showing the display form of its address.
 */
package app.email.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import contacts.ContactKey
import formatting.toDisplayText

@Composable
internal fun SenderLabelBlock(sender: ContactKey) {
	Text(
		text = toDisplayText(sender.address)
	)
}
