/*
 * Renders a rounded, bordered card with a count-based line of text above an uppercased status
 * label chosen from an EmcType, plus a corner badge for UNVERIFIED only. The outer Box stacks the
 * card and the optional badge, and the badge is drawn after the card, so it sits on top at the
 * box's top-end corner. Colours come partly from the theme's local colour scheme and partly from
 * fixed ColorTokens. UNVERIFIED switches the card border to the same token as the badge border.
 */
package app.mail.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import Q.*
import N0.*
import app.mail2.ColorTokens
import app.mail2.ThemeHost
import java.util.Locale
import N0.*

@Composable
fun EmcStatusBanner(count: Int, emcType: EmcType, modifier: Modifier = Modifier) {
    // One label resource per EmcType constant, in declaration order
    val secureRes = when (emcType.ordinal) {
        // Ordinal 0 picks the first label, 1 the second and 2 the third. A constant added to
        // EmcType would reach the else branch and throw during composition.
        0 -> 2131952314
        1 -> 2131952327
        2 -> 2131951698
        else -> throw NoWhenBranchMatchedException()
    }

    // Only UNVERIFIED gets the fixed token, which matches the badge border below; other types use
    // the theme's divider colour.
    val strokeColor = if (emcType == EmcType.UNVERIFIED) ColorTokens.x else ThemeHost.getLocalColorScheme().current.divider

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The caller's modifier is applied again here with 2 dp padding, so the card is inset
        // inside the box.
        val surfaceModifier = modifier.padding(2.dp)
        Surface(
            modifier = surfaceModifier,
            border = BorderStroke(1.dp, strokeColor),
            shape = RoundedCornerShape(8.dp),
            color = ThemeHost.getLocalColorScheme().current.getEmcSecondaryContainer()
        ) {
            Column(
                modifier = Modifier.padding(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // count is the format argument of the string resource, so the resource text
                // decides how the number is shown.
                val senderText = stringResource(2131951944, count)
                Text(
                    text = senderText,
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.o,
                    maxLines = 1,
                    style = MaterialTheme.typography.k
                )
                Spacer(Modifier.height(8.dp))
                // Locale.ROOT makes the uppercasing independent of the device language.
                Text(
                    text = stringResource(secureRes).uppercase(Locale.ROOT),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.X,
                    color = ThemeHost.getLocalColorScheme().current.getOnEmcContainerSecondary(),
                    maxLines = 1,
                    style = MaterialTheme.typography.k
                )
            }
        }
        if (emcType == EmcType.UNVERIFIED) {
            Surface(
                modifier = Modifier.align(Alignment.TopEnd),
                color = ThemeHost.getLocalColorScheme().current.getSearchContainer(),
                shape = RoundedCornerShape(2.dp),
                border = BorderStroke(1.dp, ColorTokens.x))
            {
                // Single line with ellipsis, so a long translation is cut instead of widening the
                // badge.
                Text(
                    text = stringResource(2131952357).uppercase(Locale.ROOT),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 10.sp,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
