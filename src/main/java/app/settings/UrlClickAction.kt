/*
 * Forwards the item's url to onNavigate on click; a null url does nothing.
 */
package app.settings

class UrlClickAction(
    private val item: SettingsItem,
    private val onNavigate: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        item.url?.let(onNavigate)
    }
}
