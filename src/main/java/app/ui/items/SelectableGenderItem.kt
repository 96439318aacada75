/*
 * Immutable selectable entry for a Gender with its title and flag; selected mirrors isSelected,
 * and equality covers all three fields.
 */
package app.ui.items

import app.settings2.Gender
import app.ui.options.SelectableItem

data class SelectableGenderItem
(
    @get:JvmName("item") val item: Gender,
    @get:JvmName("title") val title: String,
    @get:JvmName("selected") val isSelected: Boolean) : SelectableItem<Gender> {
    override fun getItem(): Gender = item
    override fun getTitle(): String = title
    override fun isSelected(): Boolean = isSelected
    val selected: Boolean get() = isSelected
}
