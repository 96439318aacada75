package app.ui.items

import app.settings2.CountryEntity
import app.ui.options.SelectableItem

/**
 * Pairs a CountryEntity with its display title and selection state.
 */
data class CountryUiItem(
    override val item: CountryEntity,
    override val title: String,
    override val isSelected: Boolean
): SelectableItem
