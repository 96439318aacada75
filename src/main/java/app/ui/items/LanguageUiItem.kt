/*
 * Immutable selectable entry pairing a LanguageEntity with its display title and flag; data-class
 * equality and copy use all three fields.
 */
package app.ui.items

import app.settings2.LanguageEntity
import app.ui.options.SelectableItem

data class LanguageUiItem(
    @get:JvmName("item") val item: LanguageEntity,
    @get:JvmName("title") val title: String,
    @get:JvmName("selected") val isSelected: Boolean
) : SelectableItem<LanguageEntity> {
    override fun getItem(): LanguageEntity = item
    override fun getTitle(): String = title
    override fun isSelected(): Boolean = isSelected
}
