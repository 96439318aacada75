/*
 * Holds fixed row-content lambdas for country selection: one for list options, with an optional
 * flag and fallback text, and one for the selected value, showing a flag and the country name.
 */
package app.selector

import app.text2.showText
import app.ui.options.OptionDialogs
import app.ui.options.SelectableItem
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings2.CountryEntity

object ComposableSingletons {
    /**
     * The item must be a CountryEntity or null, otherwise the cast throws. When the item or its
     * title is null, the passed string is shown instead, and the weight lets the text take the
     * rest of the row.
     */
    private val composable2: @Composable RowScope.(SelectableItem<*>?, String) -> Unit = { p2, p3 ->
        val option = p2?.item as CountryEntity?
        option?.let { country ->
            CountryFlag(country)
            Spacer(modifier = Modifier.width(8.dp))
        }
        val item = p2
        val text = item?.title ?: p3
        showText(text, modifier = Modifier.weight(0.9f, fill = true))
    }

    internal val optionItemLambda: @Composable RowScope.(SelectableItem<*>?, String) -> Unit =
        composable2
    /**
     * Here the item is required, and the label comes from countryName, not from title.
     */
    private val composable3: @Composable RowScope.(SelectableItem<*>) -> Unit = { p2 ->
        val item = p2.item as CountryEntity
        CountryFlag(item)
        Spacer(modifier = Modifier.width(8.dp))
        val text = item.countryName
        OptionDialogs.OptionText(text = text, modifier = Modifier.weight(0.9f, fill = true))
    }

    internal val selectorItemLambda: @Composable RowScope.(SelectableItem<*>) -> Unit =
        composable3
}
