/*
 * Exercises shared UI pieces inside the app's light theme: the gender option sheet, the birth date
 * limits, the confirmation dialog drawn to a PNG, and the styled buttons' click rules. Compose
 * tests run on a ComponentActivity registered by the first rule, and native graphics mode lets
 * drawn pixels be read back. Each test records outcomes in local variables captured by callbacks
 * and asserts on them after the clicks.
 */
package app.uikit

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.mail2.ExtendedColorPalettes
import app.mail2.ThemeHost
import app.selector.BirthSelectableDates
import app.selector.GenderList
import app.settings2.Gender
import app.ui.items.SelectableGenderItem
import app.ui.wallet.ConfirmationDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UiKitTest {
    /** ComponentActivity is not in the app's manifest: register it for the compose rule's scenario. */
    @get:Rule(order = 0)
    val registerActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val component = ComponentName(context, ComponentActivity::class.java)
            val packageManager = shadowOf(context.packageManager)
            packageManager.addActivityIfNotPresent(component)
            packageManager.addIntentFilterForActivity(
                component,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            )
        }
    }

    /**
     * Runs after the registration rule, so the scenario can launch the activity.
     */
    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun optionSheetReturnsThePickedItemAndCloses() {
        // Written by the selection callback, outside composition, for the assertion.
        var picked: Gender? = null
        rule.setContent {
            ThemeHost.ThemedContent(darkTheme = false) {
                // Held in composition so each item's selected flag follows the pick.
                var selected by remember { mutableStateOf<Gender?>(null) }
                GenderList(
                    genderItems = listOf(
                        SelectableGenderItem(Gender.MALE, "Male", selected == Gender.MALE),
                        SelectableGenderItem(Gender.FEMALE, "Female", selected == Gender.FEMALE),
                    ),
                    onGenderSelected = { picked = it; selected = it },
                )
            }
        }
        // The field shows the hint until something is picked; tapping it opens the sheet.
        rule.onNodeWithText("Select a gender").performClick()
        rule.onNodeWithText("Female").performClick()
        // Lets the sheet's closing settle before nodes are counted.
        rule.waitForIdle()

        assertEquals(Gender.FEMALE, picked)
        // The sheet is gone and the field now shows the pick.
        assertEquals(0, rule.onAllNodesCount("Male"))
        // onNodeWithText requires exactly one match, so Female is no longer also listed in the
        // sheet.
        rule.onNodeWithText("Female").assertIsDisplayed()
    }

    @Test
    fun birthDateRangeIsFrom1900UpToToday() {
        // Each date is turned into millis at UTC midnight before it is checked.
        val today = LocalDate.now(ZoneOffset.UTC)
        fun millis(date: LocalDate) = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

        // Both ends are inclusive: today and 1900-01-01 pass, while the day after today and
        // 1899-12-31 fail.
        assertTrue(BirthSelectableDates.isSelectableDate(millis(today)))
        assertTrue(BirthSelectableDates.isSelectableDate(millis(LocalDate.of(1990, 5, 17))))
        assertTrue(BirthSelectableDates.isSelectableDate(millis(LocalDate.of(1900, 1, 1))))
        assertFalse(BirthSelectableDates.isSelectableDate(millis(today.plusDays(1))))
        assertFalse(BirthSelectableDates.isSelectableDate(millis(LocalDate.of(1899, 12, 31))))

        // The year check agrees: this year passes, and next year and 1899 fail.
        assertTrue(BirthSelectableDates.isSelectableYear(today.year))
        assertFalse(BirthSelectableDates.isSelectableYear(today.year + 1))
        assertFalse(BirthSelectableDates.isSelectableYear(1899))
    }

    @Test
    fun rendersAKitDialogInTheAppThemeToPng() {
        // Set by the positive button's callback.
        var confirmed = false
        rule.setContent {
            ThemeHost.ThemedContent(darkTheme = false) {
                // The column fills the screen with the dialog colour, which the corner pixel check
                // below relies on.
                Column(Modifier.fillMaxSize().background(ThemeHost.currentColors.dialog).padding(24.dp)) {
                    ConfirmationDialog(
                        title = "Delete account",
                        description = "Your account and all its mail will be deleted.",
                        negativeButtonTextRes = app.R.string.cancel,
                        positiveButtonTextRes = app.R.string.delete,
                        negativeButtonClick = {},
                        positiveButtonClick = { confirmed = true },
                    )
                }
            }
        }
        rule.onNodeWithText("Delete account").assertIsDisplayed()
        // performClick waits for idle, so the callback has run by the next line.
        rule.onNodeWithText("Delete").performClick()
        assertTrue(confirmed)

        rule.waitForIdle()
        val root = rule.activity.window.decorView.rootView
        // A zero-sized root would make createBitmap throw.
        assertTrue("root view has no size", root.width > 0 && root.height > 0)
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The light palette's dialog colour fills the screen behind the content.
        val corner = bmp.getPixel(2, root.height - 2)
        // The palette colour's packed value is converted to an ARGB int so it can be compared with
        // getPixel.
        assertEquals(Color(ExtendedColorPalettes.LightColors.dialog.toULong()).toArgb(), corner)
        // The PNG is written for inspection; the length check only confirms that bytes were
        // written.
        val out = File("target/uikit-confirmation-dialog.png")
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(out.length() > 0)
    }

    @Test
    fun kitButtonTakesClicksOnlyWhenEnabledAndNotLoading() {
        // Collects labels in click order, so the assertion also checks that no extra clicks
        // occurred.
        val clicks = mutableListOf<String>()
        rule.setContent {
            ThemeHost.ThemedContent(darkTheme = false) {
                Column {
                    // Three buttons that differ in variant and enabled flag: an enabled accent, a
                    // loading one and a disabled main one.
                    for ((label, style, enabled) in listOf(
                        Triple("Accent", app.ui.button.ButtonVariant.ACCENT, true),
                        Triple("Loading", app.ui.button.ButtonVariant.LOADING, true),
                        Triple("Off", app.ui.button.ButtonVariant.MAIN, false),
                    )) {
                        app.ui.button.StyledButton(style, app.ui.button.ButtonSize.M, enabled, onClick = { clicks += label }) { data ->
                            androidx.compose.material.Text(label, style = data.textStyle)
                        }
                    }
                    app.ui.button.TryAgainButton { clicks += "Try again" }
                }
            }
        }
        // Each label is clicked even when its button ignores clicks; a node that takes no click
        // leaves clicks unchanged.
        for (label in listOf("Accent", "Loading", "Off", "Try again")) rule.onNodeWithText(label).performClick()
        // A loading button is drawn but takes no click, nor does a disabled one.
        assertEquals(listOf("Accent", "Try again"), clicks)
    }

    /**
     * Counts nodes with the text without asserting that any exist, so zero is a valid result.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesCount(text: String): Int =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
