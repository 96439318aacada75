package app.ui.items

import app.settings2.InterestEntity
import app.ui.options.SelectableItem

/**
 * Pairs an InterestEntity with its display title and selection state.
 */
data class InterestsUiItem(
    override val item: InterestEntity,
    override val title: String,
    override val isSelected: Boolean
): SelectableItem
