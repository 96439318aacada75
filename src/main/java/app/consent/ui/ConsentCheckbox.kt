/*
 * Draws a checkbox with a consent label in one row. Tapping the box or anywhere on the row calls
 * the same onConsentChanged callback. The caller owns the checked state and must pass the new
 * value back in for the box to change.
 */
package app.consent.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnelia.zalnelia_android.R

@Composable
internal fun ConsentCheckbox(
    checked: Boolean,
    onConsentChanged: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier is extended, so any padding or size it carries applies to the whole
    // clickable row. Indication null removes the ripple, and the remembered interaction source
    // survives recomposition.
    val clickEvent = modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onConsentChanged,
    )
    Row(modifier = clickEvent) {
        val colorScheme = MaterialTheme.colorScheme
        val checkBoxColors = CheckboxDefaults.colors(
            checkedColor = colorScheme.surfaceVariant,
            uncheckedColor = colorScheme.onBackground,
            checkmarkColor = colorScheme.onBackground,
        )
        // The new value from onCheckedChange is dropped and only a change is reported, so the box
        // stays as passed in until the caller flips checked.
        Checkbox(
            checked = checked,
            onCheckedChange = { onConsentChanged() },
            colors = checkBoxColors,
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = stringResource(id = R.string.consent_check_box_text),
            color = colorScheme.onBackground,
            fontSize = 14.sp,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
