/*
 * Composables for an email's header and its labeled lists of values. EmailHeader shows a sender
 * avatar fetched from Gravatar, the sender name, the date and the subject. An arrow toggles a
 * panel that shows the sender address. Tapping the name, subject or address copies text through a
 * shared local helper. TagChips lays out a fixed-width label beside a column of one-line tappable
 * entries, and TagChipsFromText feeds it a single string.
 */
package app.ui.profile

import android.os.Build
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.mail.format.displayName
import app.R
import java.security.MessageDigest
import app.mail.model.DecryptedEmailDetail
import app.util3.formatMailDate

/**
 * The label is always 60dp wide and cut to one line. An empty tags list still draws the label,
 * with nothing beside it. When onClick is null, taps on entries are ignored.
 */
@Composable
fun TagChips(titleRes: Int, tags: List<String>, onClick: ((String) -> Unit)? = null) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.width(60.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.width(4.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            // Each tag gets its own one-line entry, so duplicate strings appear twice and both
            // report the same value when tapped.
            tags.forEach { tag ->
                ClickableText(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurfaceVariant)) {
                            append(tag)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    onClick = { onClick?.invoke(tag) }
                )
            }
        }
    }
}


/**
 * The default expanded state is remembered only inside this composition, and a caller can pass its
 * own state to keep it elsewhere. A null detail or subject renders empty text instead of failing.
 */
@Composable
fun EmailHeader(
    subject: String?,
    detail: DecryptedEmailDetail?,
    expanded: MutableState<Boolean> = remember { mutableStateOf(false) }
) {
    // Keying remember on expanded rebuilds the lambda only when a different state object is
    // passed, so the toggle always flips the current state.
    val toggle = remember(expanded) { { expanded.value = !expanded.value } }

    // Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 digest turns into a
    // 32-character string; for example, byte 0x0a becomes "0a".
    fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        return md.digest(input.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    // Gravatar avatar derived from the sender address
    val imageUrl = remember(detail) {
        // The URL is recomputed only when the detail instance changes. The address is hashed as it
        // stands, without trimming or lowercasing, so addresses that differ only in case give
        // different hashes.
        val email = detail?.emailDetail?.from?.address ?: ""
        "https://www.gravatar.com/avatar/${md5(email)}?s=128&d=identicon&r=g"
    }


    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current

    // Captures the clipboard and context read during composition. The name, subject and address
    // click handlers all call it.
    fun copyToClipboard(text: String) {
        clipboard.setText(AnnotatedString(text))
        // Only show a Toast up to API 32
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2) {
            Toast.makeText(
                context,
                R.string.copied_to_clipboard,
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)) {
            // The avatar is cropped to a 46dp circle.
            AsyncImage(
                model = imageUrl,
                contentDescription = stringResource(R.string.avatar),
                modifier = Modifier
                    .size(46.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(10.dp))

            Column(modifier = Modifier) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    val name = detail?.emailDetail?.from?.displayName() ?: ""
                    // A weight of 1 with fill set to true gives the name all the width left in the
                    // row, which pushes the date to the far end.
                    ClickableText(
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurface)) {
                                append(name)
                            }
                        },
                        modifier = Modifier.weight(1f, fill = true),
                        style = MaterialTheme.typography.bodyMedium,
                        maxLines = 1,
                        onClick = {
                            detail?.let { copyToClipboard(it.emailDetail.from.address ?: "") }
                        }
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The date is formatted only when present; otherwise the text is empty.
                    Text(
                        detail?.emailDetail?.date?.let(::formatMailDate) ?: "",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 12.sp,
                        style = MaterialTheme.typography.titleSmall)
                }
                Row(modifier = Modifier) {
                    ClickableText(
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurface)) {
                                append(subject ?: "")
                            }
                        },
                        modifier = Modifier.weight(1f, fill = false),
                        style = MaterialTheme.typography.bodyMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        onClick = { copyToClipboard(subject ?: "") }
                    )
                    // The arrow points up while expanded. Passing a null indication removes the
                    // ripple on tap, and a remembered interaction source is supplied for that.
                    Icon(
                        imageVector = if (expanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                        contentDescription = stringResource(R.string.expand),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { toggle() }
                        ),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }

        // The bordered address panel animates in and out as the expanded state changes.
        AnimatedVisibility(visible = expanded.value) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                shape = RoundedCornerShape(4.dp),
                color = MaterialTheme.colorScheme.surface,
                border = BorderStroke(1.dp, Color(0xFF90A4AE))
            ) {
                // The same address string is both shown and copied. When there is no sender
                // address, it is empty and tapping copies an empty string.
                val address = detail?.emailDetail?.from?.address ?: ""
                Text(
                    address,
                    modifier = Modifier
                        .padding(10.dp)
                        .clickable { copyToClipboard(address) },
                    style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * Wraps the string in a one-element list, so the whole text shows as one ellipsized entry and a
 * tap passes the full text.
 */
@Composable
fun TagChipsFromText(titleRes: Int, text: String, onClick: ((String)->Unit)? = null) {
    TagChips(titleRes = titleRes, tags = listOf(text), onClick = onClick)
}
