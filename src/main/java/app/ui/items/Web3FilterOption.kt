package app.ui.items

import app.settings2.Mode
import app.ui.options.SelectableItem

/**
 * Pairs a Mode value with its display title and selection state.
 */
data class Web3FilterOption(
    override val item: Mode,
    override val title: String,
    override val isSelected: Boolean
): SelectableItem
