/*
 * Shows an error state as a centered column: a shield icon, a title, a description, a primary
 * button and a smaller italic note below it. The description and the note are annotated strings in
 * which spans tagged "URL" behave as links. A tap at a character offset opens the first such
 * annotation covering that offset through openUrl, and taps outside any span do nothing. The
 * button opens the hyperlink parameter instead, and index goes straight to PrimaryButton.
 */
package app.ui.aliases

import N0.*
import Q.*
import app.R
import app.util3.openUrl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.PrimaryButton
import theme.localColorScheme
import theme.shieldIconTint
import theme.subtleTextColor

@Composable
fun ErrorSection(
    title: String,
    description: AnnotatedString,
    index: Int,
    hyperlink: String,
    subButtonText: AnnotatedString,
    modifier: Modifier = Modifier
) {
    // The context is read once during composition so that the click lambdas below, which run later
    // outside composition, can pass it to openUrl.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(R.drawable.ic_shield_on),
            contentDescription = null,
            tint = shieldIconTint
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = title,
            color = localColorScheme.current.titleText,
            fontSize = 22.sp,
            fontWeight = FontWeight.b,
            lineHeight = 24.sp
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Passing the tapped offset as both start and end returns the annotations whose range
        // contains that character. When spans overlap, firstOrNull picks the first one returned.
        // Only the "URL" tag is checked, so spans with any other tag act as plain text here.
        ClickableText(
            text = description,
            style = TextStyle(
                color = localColorScheme.current.gray700OnLightGray300OnDark,
                fontSize = 14.sp,
                fontWeight = FontWeight.b,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            ),
            onClick = { offset ->
                description.getStringAnnotations(
                    tag = "URL",
                    start = offset,
                    end = offset
                ).firstOrNull()?.let { annotation -> openUrl(context, annotation.item) }
            },
        )
        Spacer(modifier = Modifier.height(40.dp))
        // The button ignores the URLs inside the annotated texts and always opens hyperlink.
        PrimaryButton(
            index,
            onClick = {
                openUrl(context, hyperlink)
            }
        )
        // Sub-button text description
        Spacer(modifier = Modifier.height(10.dp))
        // Tap handling is the same as for the description, applied to subButtonText.
        ClickableText(
            text = subButtonText,
            style = TextStyle(
                color = subtleTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.e,
                fontStyle = FontStyle.Italic,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
            ),
            onClick = { offset ->
                subButtonText.getStringAnnotations(
                    tag = "URL",
                    start = offset,
                    end = offset
                ).firstOrNull()?.let { annotation -> openUrl(context, annotation.item) }
            },
        )
    }
}
