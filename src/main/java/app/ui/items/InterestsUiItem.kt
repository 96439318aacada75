/*
 * Immutable selectable entry pairing an InterestEntity with its display title and flag; data-class
 * equality and copy use all three fields.
 */
package app.ui.items

import app.settings2.InterestEntity
import app.ui.options.SelectableItem

data class InterestsUiItem(
    @get:JvmName("item") val item: InterestEntity,
    @get:JvmName("title") val title: String,
    @get:JvmName("selected") val isSelected: Boolean
) : SelectableItem<InterestEntity> {
    override fun getItem(): InterestEntity = item
    override fun getTitle(): String = title
    override fun isSelected(): Boolean = isSelected
}
