/*
 * Immutable selectable entry for an AgeRange with its title and flag; data-class equality and copy
 * use all three fields.
 */
package app.ui.items

import app.settings2.AgeRange
import app.ui.options.SelectableItem

data class Web2FilterOption(
    @get:JvmName("item") val item: AgeRange,
    @get:JvmName("title") val title: String,
    @get:JvmName("selected") val isSelected: Boolean
    ) : SelectableItem<AgeRange> {
    override fun getItem(): AgeRange = item
    override fun getTitle(): String = title
    override fun isSelected(): Boolean = isSelected
}
