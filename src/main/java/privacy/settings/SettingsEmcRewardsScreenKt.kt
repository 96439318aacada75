/*
 * Shows the privacy settings screen in two layers: a stateless overload that draws the layout from
 * a PrivacySettingsState and reports user picks through callbacks, and a stateful overload that
 * wires it to a Hilt-provided PrivacySettingsViewModel. State flows from the view model's uiState
 * through the stateful overload into ScheduleContent. Each selection flows back as a call to the
 * matching view-model method. Save calls viewModel.save() in a coroutine and closes the screen
 * only after that call returns.
 */
package privacy.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.crashreporting.AppDispatchers
import app.selector.ScheduleContent
import app.settings2.CountryEntity
import app.settings2.Gender
import app.settings2.InterestEntity
import app.settings2.LanguageEntity
import app.settings2.NumericSelectionEntity
import androidx.compose.runtime.collectAsState
import app.ui.buttons.ActionButtonContainer
import app.ui.buttons.CompactButton
import app.ui.controls.TopAppBar
import java.time.LocalDateTime
import kotlinx.coroutines.launch

/**
 * Every parameter except onSaveSettings has a default, so a caller must at least supply the save
 * action; the default state is a fresh PrivacySettingsState.
 */
@Composable
public fun SettingsEmcRewardsScreen(
    onBack: () -> Unit = {},
    state: PrivacySettingsState = PrivacySettingsState(),
    onInterestSelected: (InterestEntity) -> Unit = {},
    onLanguageSelected: (LanguageEntity) -> Unit = {},
    onLocationSelected: (CountryEntity) -> Unit = {},
    onRewardRatesSelected: (NumericSelectionEntity) -> Unit = {},
    onMonthlyFrequencySelected: (NumericSelectionEntity) -> Unit = {},
    onGenderSelected: (Gender) -> Unit = {},
    onBirthDateSelected: (LocalDateTime) -> Unit = {},
    onSaveSettings: () -> Unit
) {
    // The Scaffold's paddingValues are applied to the content so it is not drawn under the top or
    // bottom bar; the 16dp horizontal padding and scrolling are added after that.
    Scaffold(
        topBar = {
            TopAppBar(
                onNavigateBack = onBack,
                title = stringResource(R.string.privacy_settings_title)
            )
        },
        bottomBar = {
            ActionButtonContainer(Modifier.padding(16.dp)) {
                // The button is never disabled here, so each tap calls onSaveSettings again.
                CompactButton(
                    R.string.labels_save,
                    onClick = onSaveSettings
                )
            }
        },
        content = { paddingValues ->
            ScheduleContent(
                parentModifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                animate = true,
                state = state,
                onInterestSelected = onInterestSelected,
                onLanguageSelected = onLanguageSelected,
                onLocationSelected = onLocationSelected,
                onRewardRatesSelected = onRewardRatesSelected,
                onMonthlyFrequencySelected = onMonthlyFrequencySelected,
                onGenderSelected = onGenderSelected,
                onBirthDateSelected = onBirthDateSelected
            )
        }
    )
}

/**
 * Because the other overload requires onSaveSettings, a call with no arguments resolves to this
 * overload.
 */
@Composable
public fun SettingsEmcRewardsScreen(
    onDismiss: () -> Unit = {},
    viewModel: PrivacySettingsViewModel = hiltViewModel()
) {
    // This scope is tied to the composition, so leaving the screen cancels a save that is still
    // running.
    val coroutineScope = rememberCoroutineScope()
    // This collects uiState as Compose state, so each new value recomposes the screen with
    // state.value.
    val state = viewModel.uiState.collectAsState()
    // Saves the settings, then closes the screen once saving is done
    val saveSettings: () -> Unit = {
        coroutineScope.launch(AppDispatchers) {
            viewModel.save()
            // This runs only after save() returns; if save() throws, the screen stays open.
            onDismiss()
        }
    }
    // Each callback forwards its value unchanged to the view-model method with the same name.
    SettingsEmcRewardsScreen(
        onBack = onDismiss,
        state = state.value,
        onInterestSelected = { value ->
            viewModel.onInterestSelected(value)
        },
        onLanguageSelected = { value ->
            viewModel.onLanguageSelected(value)
        },
        onLocationSelected = { value ->
            viewModel.onLocationSelected(value)
        },
        onRewardRatesSelected = { value ->
            viewModel.onRewardRatesSelected(value)
        },
        onMonthlyFrequencySelected = { value ->
            viewModel.onMonthlyFrequencySelected(value)
        },
        onGenderSelected = { value ->
            viewModel.onGenderSelected(value)
        },
        onBirthDateSelected = { value ->
            viewModel.onBirthDateSelected(value)
        },
        onSaveSettings = saveSettings
    )
}
