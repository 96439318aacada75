package app.ui.items

import app.settings2.AgeRange
import app.ui.options.SelectableItem

/**
 * Pairs an AgeRange with its display title and selection state.
 */
data class Web2FilterOption(
    override val item: AgeRange,
    override val title: String,
    override val isSelected: Boolean
    ): SelectableItem
