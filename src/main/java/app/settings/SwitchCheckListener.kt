/*
 * Binds an item's index to a two-argument switch callback, exposing it as a Boolean listener.
 */
package app.settings

class SwitchCheckListener(
    private val onSwitchCheckChange: (Int, Boolean) -> Unit,
    private val item: SettingsItem,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onSwitchCheckChange(item.index, checked)
    }
}
