/*
 * Holds the main body of the email-confirmation screen as one lambda value, which the screen's
 * Scaffold uses as its content slot. The lambda stacks an image, a title and a description in a
 * centered column. The padding it receives from the Scaffold keeps that column clear of the bottom
 * bar.
 */
package app.confirmemail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R

internal object ComposableSingletons {

    /**
     * Kept in a field of an object, so every use of the screen passes the same lambda instance. It
     * must be given the Scaffold's inner padding, or the description may sit under the bottom
     * action bar.
     */
    @JvmField
    val contentLambda: @Composable ((PaddingValues) -> Unit) = { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // image
            Box(
                modifier = Modifier.weight(1f),
            ) {
                // The weighted Box takes all the height that the title, spacer and description
                // leave, so the 150 dp image is centered in that free space rather than pinned to
                // the top.
                Image(
                    painter = painterResource(R.drawable.ic_email_send),
                    contentDescription = stringResource(R.string.empty_email),
                    modifier = Modifier
                        .size(150.dp)
                        .align(Alignment.Center),
                )
            }

            // title
            Text(
                text = stringResource(R.string.title_secondary_email_sent),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )

            // space
            Spacer(Modifier.height(8.dp))

            // description
            Text(
                text = stringResource(R.string.desc_secondary_email_sent),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
