/*
 * Renders the privacy settings page from a view model's state. PrivacySettingsScreen collects
 * uiState, turns the nullable web2 and web3 filter values into option objects, and hands the state
 * plus view-model method references to PrivacySettingsContent. That layout is a scrolling column
 * with a web2 section, a web3 section and a schedule section, and a bottom bar that holds the save
 * action. Selection events go back to the view model through the passed callbacks, while save goes
 * to the caller's own lambda. SectionTitle draws a centred heading from a string resource.
 */
package app.privacy

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.selector.ScheduleContent
import app.selector.Web2FilterSection
import app.selector.Web3FilterSection
import app.selector.web2FilterLabelRes
import app.selector.web3FilterLabelRes
import app.settings2.CountryEntity
import app.settings2.Gender
import app.settings2.InterestEntity
import app.settings2.LanguageEntity
import app.settings2.NumericSelectionEntity
import app.settings2.Web2FilterEnum
import app.settings2.Web3FilterEnum
import app.ui.buttons.LayoutContent
import app.ui.items.Web2FilterOption
import app.ui.items.Web3FilterOption
import privacy.settings.PrivacySettingsState
import privacy.settings.PrivacySettingsViewModel
import java.time.LocalDateTime

/**
 * The save lambda is passed straight through to the bottom bar, so pressing save never calls the
 * view model.
 */
@Composable
fun PrivacySettingsScreen(
    save: () -> Unit,
    viewModel: PrivacySettingsViewModel = hiltViewModel(),
) {
    // Collecting the StateFlow and converting it to State for Compose
    val uiState by viewModel.uiState.collectAsState()
    // The context turns each filter's label resource into a plain string for the option title.
    val context = LocalContext.current

    // Convert the filter enums to UI option objects
    val web2Option = uiState.web2Filter?.let { filter ->
        Web2FilterOption(
            item = filter,
            title = context.getString(filter.web2FilterLabelRes()),
            isSelected = true
        )
    }

    // This mirrors the web2 mapping. A null web3Filter gives a null option. A present value is
    // always marked selected, because only the current choice is wrapped.
    val web3Option = uiState.web3Filter?.let { mode ->
        Web3FilterOption(
            item = mode,
            title = context.getString(mode.web3FilterLabelRes()),
            isSelected = true
        )
    }

    // Each selection is forwarded by method reference to the matching view-model handler, so this
    // screen keeps no selection state of its own.
    PrivacySettingsContent(
        state = uiState,
        onInterestSelected = viewModel::onInterestSelected,
        onLanguageSelected = viewModel::onLanguageSelected,
        onLocationSelected = viewModel::onLocationSelected,
        onRewardRatesSelected = viewModel::onRewardRatesSelected,
        onMonthlyFrequencySelected = viewModel::onMonthlyFrequencySelected,
        onGenderSelected = viewModel::onGenderSelected,
        onBirthDateSelected = viewModel::onBirthDateSelected,
        selectedWeb2Filter = web2Option,
        onWeb2FilterSelected = viewModel::onWeb2FilterSelected,
        selectedWeb3Filter = web3Option,
        onWeb3FilterSelected = viewModel::onWeb3FilterSelected,
        onSave = save,
    )
}


/**
 * Every parameter except onSave has a default, and the callbacks default to the no-op objects. The
 * layout can therefore be composed with only a save action and an empty PrivacySettingsState, and
 * any selection then does nothing.
 */
@Composable
fun PrivacySettingsContent(
    state: PrivacySettingsState = PrivacySettingsState(),
    onInterestSelected: (InterestEntity) -> Unit = InterestSelectedNoOp,
    onLanguageSelected: (LanguageEntity) -> Unit = LanguageSelectedNoOp,
    onLocationSelected: (CountryEntity) -> Unit = CountrySelectedNoOp,
    onRewardRatesSelected: (NumericSelectionEntity) -> Unit = RewardRatesSelectedNoOp,
    onMonthlyFrequencySelected: (NumericSelectionEntity) -> Unit = MonthlyFrequencySelectedNoOp,
    onGenderSelected: (Gender) -> Unit = GenderSelectedNoOp,
    onBirthDateSelected: (LocalDateTime) -> Unit = BirthDateSelectedNoOp,
    selectedWeb2Filter: Web2FilterOption? = null,
    onWeb2FilterSelected: (Web2FilterEnum) -> Unit = Web2FilterSelectedNoOp,
    selectedWeb3Filter: Web3FilterOption? = null,
    onWeb3FilterSelected: (Web3FilterEnum) -> Unit = Web3FilterSelectedNoOp,
    onSave: () -> Unit,
) {
    // ActionButtonLambda(onSave) returns a function that is invoked at once with the LayoutContent
    // receiver, the current composer and 0.
    Scaffold(
        bottomBar = {
            LayoutContent(
                modifier = Modifier.padding(16.dp),
                content = { ActionButtonLambda(onSave)(this, currentComposer, 0) }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The Scaffold padding is applied before verticalScroll, so the scrolled content stops
            // above the bottom bar. This spacer only adds a 16 dp top gap.
            Spacer(Modifier.height(16.dp))
            // The title adds its own 16 dp horizontal padding on top of the column's 16 dp, so
            // headings sit 32 dp in from each edge.
            SectionTitle(R.string.web2_filter, Modifier.fillMaxWidth().padding(horizontal = 16.dp))

            // Each section gets the prebuilt option or null, and it reports a pick as a raw enum
            // value rather than as an option object.
            Web2FilterSection(
                selectedOption = selectedWeb2Filter,
                onOptionSelected = onWeb2FilterSelected
            )

            Web3FilterSection(
                selectedOption = selectedWeb3Filter,
                onOptionSelected = onWeb3FilterSelected
            )

            Spacer(Modifier.height(16.dp))
            SectionTitle(R.string.schedule, Modifier.fillMaxWidth().padding(horizontal = 16.dp))

            // isOnboarding is fixed to false here. The whole state object goes along with the
            // seven schedule callbacks, unchanged.
            ScheduleContent(
                isOnboarding = false,
                state = state,
                onInterestSelected = onInterestSelected,
                onLanguageSelected = onLanguageSelected,
                onLocationSelected = onLocationSelected,
                onRewardRatesSelected = onRewardRatesSelected,
                onMonthlyFrequencySelected = onMonthlyFrequencySelected,
                onGenderSelected = onGenderSelected,
                onBirthDateSelected = onBirthDateSelected,
            )
        }
    }
}

/**
 * The Text fills the row's width, so the heading is centred across whatever width and padding the
 * caller's modifier gives the row.
 */
@Composable
fun SectionTitle(@StringRes titleRes: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
