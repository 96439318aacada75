/*
 * Selectable entry for a LocalDateTime with its title; it starts unselected unless a flag is
 * passed, and equality covers all three values.
 */
package app.ui.items

import app.ui.options.SelectableItem
import java.time.LocalDateTime

data class LocalDateTimeItem(
    @get:JvmName("item") val item: LocalDateTime,
    @get:JvmName("title") val title: String,
    @get:JvmName("selected") val isSelected: Boolean = false
    ) : SelectableItem<LocalDateTime> {
    override fun getItem(): LocalDateTime = item
    override fun getTitle(): String = title
    override fun isSelected(): Boolean = isSelected
}
