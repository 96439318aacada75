/*
 * Clears the selected mailbox by atomically replacing the view model's state with a copy whose
 * selectedMailBox is null.
 */
package app.mail.ui

import app.home.NavDrawerViewModel
import kotlinx.coroutines.flow.update

class ResetMailStateAction(private val viewModel: NavDrawerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mutableState.update { it.copy(selectedMailBox = null) }
    }

}
