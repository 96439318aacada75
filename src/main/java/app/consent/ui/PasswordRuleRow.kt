/*
 * Renders one row of a password checklist from a PasswordRule's three-state validity and its text
 * resource.
 */
package app.consent.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import rules.PasswordRule

/** One password rule: a mark (met, not met, not checked yet) and the rule's text. */
@Composable
fun PasswordRuleRow(badge: PasswordRule, modifier: Modifier = Modifier) {
    // isValid is a nullable Boolean: true and false pick fixed colours, and null (not checked yet)
    // falls back to the theme's text colour; for example, a rule that is still null shows a
    // bullet.
    val (mark, color) = when (badge.isValid) {
        true -> "✓" to Color(0xFF2E7D32)
        false -> "✗" to Color(0xFFC62828)
        null -> "•" to MaterialTheme.colorScheme.onBackground
    }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = mark, color = color, style = MaterialTheme.typography.bodyMedium)
        // A fixed gap between the mark and the text keeps the rule texts aligned whatever the
        // mark.
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(badge.text), color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyMedium)
    }
}
