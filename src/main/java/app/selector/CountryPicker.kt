/*
 * Shows a country selector field and, once tapped, a dialog over the same country items, each
 * drawn as a round flag image. CountryList keeps one remembered open flag. A click on the field
 * sets it, and a dismiss or a choice clears it. A choice first passes the chosen CountryEntity to
 * the caller. The field shows the first item marked selected, so the caller owns the current
 * country and must update the list for a change to appear.
 */
package app.selector

import app.R
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings2.CountryEntity
import app.ui.items.CountryUiItem
import app.ui.options.OptionDialogs
import app.ui.options.SelectableItem
import coil.compose.AsyncImage

@Composable
fun CountryList(
    countryItems: List<CountryUiItem>,
    onCountrySelected: (CountryEntity) -> Unit,
) {
    // Remembered so the open state survives recomposition; every lambda below captures this same
    // state object.
    val isDialogOpened = remember { mutableStateOf(false) }
    val countryLabel = stringResource(R.string.selection_option_country_label)
    val selectHint = stringResource(R.string.selection_hint_country)
    showSelector(
        title = countryLabel,
        hint = selectHint,
        item = countryItems.firstOrNull(CountryUiItem::selected),
        onClick = remember { { isDialogOpened.value = true } },
        content = { _, selectedItem, _ -> CountryFlag(selectedItem.item) },
    )
    // The dialog is only composed while it is open
    if (isDialogOpened.value) {
        OptionDialogs.OptionDialog(
            onDismiss = remember { { isDialogOpened.value = false } },
            optionItems = countryItems,
            isVisible = false,
            showHeaderOnly = {},
            onSelectedItemWithExtraContent = remember(onCountrySelected) {
                { selectedOption: SelectableItem<CountryEntity> ->
                    onCountrySelected.invoke(selectedOption.item)
                    isDialogOpened.value = false
                }
            },
            content = { _, optionItem, _ -> CountryFlag(optionItem.item) },
        )
    }
}

@Composable
fun CountryFlag(country: CountryEntity) {
    // The image address is built only from countryCode, so two entities with the same code show
    // the same flag.
    val flagUrl = "https://flagcdn.com/w320/${country.countryCode}.png"
    val countryDescription =
        stringResource(id = R.string.selector_description_country_flag_title)
    AsyncImage(
        model = flagUrl,
        contentDescription = countryDescription,
        modifier = Modifier
            .size(28.dp)
            .clip(CircleShape),
        contentScale = ContentScale.Inside,
    )
}
