/*
 * Immutable list entry holding a CountryEntity with its title and selection flag. Equality covers
 * all three, and selected mirrors isSelected for Kotlin callers.
 */
package app.ui.items

import app.settings2.CountryEntity
import app.ui.options.SelectableItem

data class CountryUiItem(
    @get:JvmName("item") val item: CountryEntity,
    @get:JvmName("title") val title: String,
    @get:JvmName("selected") val isSelected: Boolean
) : SelectableItem<CountryEntity> {
    override fun getItem(): CountryEntity = item
    override fun getTitle(): String = title
    override fun isSelected(): Boolean = isSelected
    val selected: Boolean get() = isSelected
}
