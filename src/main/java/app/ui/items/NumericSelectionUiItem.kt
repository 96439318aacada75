package app.ui.items

import app.settings2.NumericSelectionEntity
import app.ui.options.SelectableItem

/**
 * Pairs a NumericSelectionEntity with its display title and selection state.
 */
data class NumericSelectionUiItem(
    override val item: NumericSelectionEntity,
    override val title: String,
    override val isSelected: Boolean
): SelectableItem
