/*
 * Binds one email to the favorite callback, so calling it with no arguments reports that email.
 */
package app.email.ui

import ui.item.UiEmailItem

class FavoriteToggleAction(
    private val onFavoriteToggled: (UiEmailItem) -> Unit,
    private val email: UiEmailItem,
) : () -> Unit {
    override fun invoke() {
        onFavoriteToggled(email)
    }
}
