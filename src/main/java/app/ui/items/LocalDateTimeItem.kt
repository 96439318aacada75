package app.ui.items

import app.ui.options.SelectableItem
import java.time.LocalDateTime

/**
 * isSelected defaults to false, so callers may omit it entirely.
 */
data class LocalDateTimeItem(
    override val  item: LocalDateTime,
    override val title: String,
    override val isSelected: Boolean = false
    ) : SelectableItem
