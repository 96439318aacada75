/*
 * Lays out a vertical confirmation prompt: a circular icon, a title, a centred description and a
 * row of two equal-width buttons. Button labels arrive as string resource ids, and clicks go
 * straight to the caller's lambdas, so the composable keeps no state of its own.
 */
package app.ui.wallet

import N0.*
import Q.*
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mail2.ColorTokens
import app.ui.buttons.HighlightButton
import app.ui.buttons.SecondaryButton
import app.ui.components.CircularIcon

@Composable
fun ConfirmationDialog(title: String, description: String, negativeButtonTextRes: Int, positiveButtonTextRes: Int, negativeButtonClick: () -> Unit, positiveButtonClick: () -> Unit, modifier: Modifier = Modifier) {
    // The column uses a fresh Modifier, and the caller's modifier is applied only to the button
    // row below.
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        CircularIcon(resId = 2131230977, backgroundTint = ColorTokens.w, iconPadding = 64)
        Spacer(Modifier.height(12.dp))
        Text(
            text = title,
            fontWeight = FontWeight.s,
            fontSize = 18.sp,
            letterSpacing = 0.sp,
            color = MaterialTheme.colorScheme.q
        )
        Spacer(Modifier.height(12.dp))
        // Only the description sets TextAlign.Center. The title relies on the column's horizontal
        // centring, which centres it only as one block.
        Text(
            text = description,
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.q,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons have weight 1 with fill, so they split the width left after the 8 dp
            // spacer. In a 300 dp row, each gets 146 dp. The negative action is the left button.
            HighlightButton(modifier = Modifier.weight(1f, true), text = negativeButtonTextRes, onClick = negativeButtonClick)
            Spacer(Modifier.width(8.dp))
            SecondaryButton(modifier = Modifier.weight(1f, true), text = positiveButtonTextRes, onClick = positiveButtonClick)
        }
    }
}
