package app.ui.items

import app.settings2.Gender
import app.ui.options.SelectableItem

/**
 * Pairs a Gender value with its display title and selection state.
 */
data class SelectableGenderItem
(
    override val item: Gender,
    override val title: String,
    override val isSelected: Boolean): SelectableItem
