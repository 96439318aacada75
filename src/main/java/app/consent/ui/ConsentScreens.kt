/*
 * Builds the bottom consent panel: a divider, an accept button and an optional footer.
 * ConsentContent lays these out and passes the footer type and forgot-password callback to
 * ConsentFooter. ConsentFooter shows either a tappable forgot-password link or a lost-connection
 * message. Whether the button is enabled, and what pressing it does, are both left to the caller.
 */
package app.consent.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.CompactButton as ActionButton
import com.zalnelia.zalnelia_android.R
import theme.LinkColor
import timber.log.Timber

@Composable
internal fun ErrorText() {
    // Small centred message about the lost connection, with the same 16dp side padding as the
    // button above it.
    Text(
        text = stringResource(R.string.consent_lost_internet_message),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = 12.sp,
        style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
    )
}

@Composable
internal fun ConsentFooter(
    footerType: FooterType = FooterType.NONE,
    onTriggerForgotPassword: () -> Unit,
) {
    // Only open up space if there is actually something being displayed
    if (footerType != FooterType.NONE) {
        Spacer(modifier = Modifier.height(8.dp))
    }
    // Any value other than CLICKABLE or ERROR, including the default NONE, renders nothing and
    // adds no spacer.
    when (footerType) {
        FooterType.CLICKABLE -> ClickableLinkText(onTriggerForgotPassword)
        FooterType.ERROR -> ErrorText()
        else -> Unit
    }
}

/**
 * Shows the information text, then the headline in bold link colour, then a period, all centred on
 * one line of text. onClick fires only when the headline is tapped.
 */
@Composable
private fun ClickableLinkText(
    onClick: () -> Unit,
) {
    val informationText = stringResource(R.string.information_text)
    val signUpText = stringResource(R.string.confirm_forgot_password_headline)
    val links = buildAnnotatedString {
        append("$informationText ")

        withStyle(SpanStyle(color = LinkColor, fontWeight = FontWeight.Bold)) {
            addStringAnnotation(tag = "handler", annotation = "", start = 0, end = signUpText.length)
            append(signUpText)
        }

        append(".")
    }

    // Start of the headline inside the built string, used as the tappable range. For example, a
    // 9-character information text plus its trailing space puts the headline at 10. A 6-character
    // headline then makes offsets 10 to 15 call onClick.
    val index = links.indexOf(signUpText)
    with(links) {
        ClickableText(
            text = this,
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(horizontal = 16.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            ),
            onClick = { offset ->
                Timber.i("Clickity click outside: $offset")
                // React only to clicks on the link text, or to any click if it wasn't found
                if (index == -1 || (index <= offset && offset < index + signUpText.length)) {
                    onClick()
                }
            },
        )
    }
}

/**
 * Full-width, surface-coloured column holding the accept button and its footer. The footer
 * defaults to NONE, so only the button shows unless a footer type is given.
 */
@Composable
fun ConsentContent(
    onButtonPressed: () -> Unit,
    enabled: Boolean,
    onTriggerForgotPassword: () -> Unit,
    footerType: FooterType = FooterType.NONE,
) {
    Column(
        Modifier
            .fillMaxWidth(1.0f)
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = RectangleShape,
            ),
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        // Thin line in surfaceVariant along the top edge of the panel.
        HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.surfaceVariant)
        Spacer(modifier = Modifier.height(16.dp))
        val buttonModifier = Modifier.padding(horizontal = 16.dp)
        ActionButton(
            text = R.string.i_accept_and_continue,
            modifier = buttonModifier,
            onClick = onButtonPressed,
            enabled = enabled,
        )
        // The footer adds its own 8dp gap above itself only when it draws something. With NONE,
        // the button is followed directly by the 16dp bottom spacer.
        ConsentFooter(footerType, onTriggerForgotPassword)
        Spacer(modifier = Modifier.height(16.dp))
    }
}
