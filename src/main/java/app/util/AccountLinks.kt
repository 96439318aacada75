package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalnelia.zalnelia_android.R

/** The legal pages the account menu and the settings hub link to. */
const val PRIVACY_POLICY_URL = "https://company.example/legal/privacy-policy"
const val TERMS_OF_SERVICE_URL = "https://company.example/legal/terms-and-conditions"

/** Opens the privacy policy in the browser. */
fun Context.openPrivacyPolicy() = openLink(PRIVACY_POLICY_URL)

/** Opens the terms and conditions in the browser. */
fun Context.openTermsOfService() = openLink(TERMS_OF_SERVICE_URL)

private fun Context.openLink(url: String) =
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

/** The account's round avatar (the gravatar address the account keeps); the default avatar until it loads or without one. */
@Composable
fun AccountAvatar(url: String?) {
    val placeholder = painterResource(R.drawable.ic_avatar)
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.size(40.dp).clip(CircleShape),
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
    )
}
