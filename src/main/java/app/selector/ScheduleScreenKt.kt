/*
 * Builds a settings-selection screen in Compose. ScheduleContent takes a PrivacySettingsState and
 * turns each of its collections into UI items that carry the source entity, a display label and a
 * selection flag. It then passes each list, with its matching callback, to a section composable,
 * and stacks the sections in a fixed order inside one Column. During onboarding, EmptyState adds a
 * header above the sections. The screen keeps no state of its own: selections leave through the
 * callbacks and come back as a new state.
 */
package app.selector

import app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mail2.ThemeHost
import app.settings2.Gender
import app.settings2.CountryEntity
import app.settings2.InterestEntity
import app.settings2.LanguageEntity
import app.settings2.NumericSelectionEntity
import app.ui.items.CountryUiItem
import app.ui.items.InterestsUiItem
import app.ui.items.LanguageUiItem
import app.ui.items.LocalDateTimeItem
import app.ui.items.NumericSelectionUiItem
import app.ui.items.SelectableGenderItem
import privacy.settings.PrivacySettingsState
import app.util3.DateFormats
import java.time.LocalDateTime

/**
 * Shows the icon and app name side by side, with a secondary line of text below them; colors are
 * read from ThemeHost.localColorScheme at composition.
 */
@Composable
fun EmptyState() {
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's content description is the same app-name string as the title beside it,
            // so accessibility services announce the same label.
            Icon(
                painter = painterResource(id = R.drawable.icon),
                contentDescription = stringResource(id = R.string.app_name),
                tint = ThemeHost.localColorScheme.current.blackOnLightWhiteOnDark
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = stringResource(id = R.string.app_name),
                color = ThemeHost.localColorScheme.current.blackOnLightWhiteOnDark,
                style = MaterialTheme.typography.titleMedium
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(id = R.string.using_app_offline),
            color = ThemeHost.localColorScheme.current.gray600OnLightGray400OnDark,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.outfit_semi_bold)),
            lineHeight = 20.sp
        )
    }
}

/**
 * Every parameter has a default, with no-op callbacks and a non-loading state, so the screen can
 * be composed with no arguments at all.
 */
@Composable
fun ScheduleContent(
    parentModifier: Modifier = Modifier,
    isOnboarding: Boolean = true,
    animate: Boolean = false,
     state: PrivacySettingsState = PrivacySettingsState(isLoading = false),
     onInterestSelected: (InterestEntity) -> Unit = {},
     onLanguageSelected: (LanguageEntity) -> Unit = {},
     onLocationSelected: (CountryEntity) -> Unit = {},
     onRewardRatesSelected: (NumericSelectionEntity) -> Unit = {},
     onMonthlyFrequencySelected: (NumericSelectionEntity) -> Unit = {},
     onGenderSelected: (Gender) -> Unit = {},
     onBirthDateSelected: (LocalDateTime) -> Unit = {},
) {
    val context = LocalContext.current
    // Each item keeps the entity itself, so a selection callback can hand the original entity back
    // to the caller; the label comes from the entity's own name field.
    val interestItems = state.interests.map {
        InterestsUiItem(it, it.displayName, it.isSelected)
    }
    val languageItems = state.languages.map {
        LanguageUiItem(it, it.languageName, it.isSelected)
    }
    val countryItems = state.countries.map {
        CountryUiItem(it, it.countryName, it.isSelected)
    }
    // Reward rates and monthly frequency share NumericSelectionUiItem, and the label is the number
    // as text: a value of 5 shows as "5".
    val rewardItems = state.rewardRates.map {
        NumericSelectionUiItem(it, it.value.toString(), it.selected)
    }
    val frequencyItems = state.monthlyFrequency.map {
        NumericSelectionUiItem(it, it.value.toString(), it.selected)
    }
    // When state.birthDate is null, the item is null too and is passed to showBirthDatePicker
    // unchanged.
    val birthDateItem = state.birthDate?.let {
        LocalDateTimeItem(it, it.format(DateFormats.DISPLAY))
    }
    // Makes one item per Gender entry, and an entry is selected only when it equals state.gender.
    // The when must cover every entry, so a new Gender value needs a branch here before this
    // compiles.
    val genderItems = Gender.entries.map { gender ->
        SelectableGenderItem(
            item = gender,
            title = when (gender) {
                Gender.MALE -> context.getString(R.string.male)
                Gender.FEMALE -> context.getString(R.string.female)
            },
            isSelected = state.gender == gender
        )
    }

    // fillMaxWidth is appended after the caller's modifier.
    Column(
        modifier = parentModifier
            .fillMaxWidth()
    ) {
        // The 24 dp top space and the header appear only during onboarding.
        if (isOnboarding) {
            Spacer(modifier = Modifier.height(24.dp))
            EmptyState()
        }
        // The sections render in the order of these calls.
        InterestList(interestItems, onInterestSelected)
        GenderList(genderItems, onGenderSelected)
        showBirthDatePicker(birthDateItem, onBirthDateSelected)
        LanguageList(languageItems, onLanguageSelected)
        CountryList(countryItems, onLocationSelected)
        RewardsList(rewardItems, onRewardRatesSelected)
        FrequencyList(
            frequencyItems,
            onMonthlyFrequencySelected
        )
    }
}
