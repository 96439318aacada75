/*
 * Immutable selectable entry for a Mode with its title and flag; data-class equality and copy use
 * all three fields.
 */
package app.ui.items

import app.settings2.Mode
import app.ui.options.SelectableItem

data class Web3FilterOption(
    @get:JvmName("item") val item: Mode,
    @get:JvmName("title") val title: String,
    @get:JvmName("selected") val isSelected: Boolean
) : SelectableItem<Mode> {
    override fun getItem(): Mode = item
    override fun getTitle(): String = title
    override fun isSelected(): Boolean = isSelected
}
