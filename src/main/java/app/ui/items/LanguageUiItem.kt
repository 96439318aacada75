package app.ui.items

import app.settings2.LanguageEntity
import app.ui.options.SelectableItem

/**
 * Pairs a LanguageEntity with its display title and selection state.
 */
data class LanguageUiItem(
    override val item: LanguageEntity,
    override val title: String,
    override val isSelected: Boolean
): SelectableItem
