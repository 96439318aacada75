/*
 * A menu item click handler that first passes its sender to the callback, then closes the menu by
 * setting the expanded flag to false.
 */
package app.email.ui2

import androidx.compose.runtime.MutableState
import contacts.ContactKey

internal class SenderSelectAction(
	private val onSelect: (ContactKey) -> Unit,
	private val sender: ContactKey,
	private val expanded: MutableState<Boolean>,
) :
	() -> Unit {

	override fun invoke() {
		onSelect.invoke(sender)
		expanded.value = false
	}
}
