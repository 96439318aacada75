/*
 * Immutable entry holding a NumericSelectionEntity, its title and selection flag. Data-class
 * equality covers all three, and selected mirrors isSelected for Kotlin callers.
 */
package app.ui.items

import app.settings2.NumericSelectionEntity
import app.ui.options.SelectableItem

data class NumericSelectionUiItem(
    @get:JvmName("item") val item: NumericSelectionEntity,
    @get:JvmName("title") val title: String,
    @get:JvmName("selected") val isSelected: Boolean
) : SelectableItem<NumericSelectionEntity> {
    override fun getItem(): NumericSelectionEntity = item
    override fun getTitle(): String = title
    override fun isSelected(): Boolean = isSelected
    val selected: Boolean get() = isSelected
}
