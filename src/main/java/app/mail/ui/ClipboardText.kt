/*
 * Shows a bordered, clickable row with a copy icon and one line of text, and copies that text to
 * the clipboard when tapped. The click handler uses the context and clipboard manager captured
 * during composition. It writes the text as an AnnotatedString and shows a short toast only on
 * Android versions up to S_V2.
 */
package app.mail.ui

import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.mail2.LocalColorScheme

@Composable
fun CopyableText(text: String, modifier: Modifier = Modifier) {
    // Both locals are read here during composition, because CompositionLocal values can't be read
    // inside the non-composable click lambda.
    val localContext = LocalContext.current
    val clipboardManager = LocalClipboardManager.current

    Surface(
        color = MaterialTheme.colorScheme.surface,
        modifier = modifier.clickable {
            clipboardManager.setText(AnnotatedString(text))
            // From API 33 onward Android shows its own clipboard confirmation, so the toast is
            // limited to API 32 and below to avoid showing it twice.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                Toast.makeText(localContext, R.string.copied_text, Toast.LENGTH_SHORT).show()
            }
        },
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, LocalColorScheme.current.outline),
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painterResource(id = R.drawable.copy_icon),
                stringResource(R.string.copy_text),
                tint = MaterialTheme.colorScheme.onSurface,
            )
            Spacer(Modifier.width(8.dp))
            // The weight gives the text whatever row width is left after the icon and spacer, so
            // long text is cut off with an ellipsis instead of pushing them out.
            Text(
                text,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
