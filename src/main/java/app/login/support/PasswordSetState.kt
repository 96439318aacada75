package app.login.support

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import app.affiliate.fetchDigitalFingerprint
import client.data.ClientDataWebViewClient
import com.zalnelia.zalnelia_android.login.LoginViewModel
import kotlinx.coroutines.launch

/**
 * The login screen's digital-fingerprint check, under the name the screen calls it by: while the
 * check is still required, a hidden WebView reads the browser's client data (time zone, platform)
 * from the web app's page, and the affiliate tracker looks the install up by it (GET
 * fingerprint/get), which marks the check done.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PasswordSetState(viewModel: LoginViewModel) {
    val required = viewModel.state.collectAsState().value.isDigitalFingerprintReferralCheckingRequired
    if (!required) return
    AndroidView(
        modifier = Modifier.size(0.dp),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = ClientDataWebViewClient { clientData ->
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        viewModel.affiliateTrackingManager.fetchDigitalFingerprint(clientData)
                    }
                }
                loadUrl(CLIENT_DATA_PAGE)
            }
        },
    )
}

/** The web app's page that defines window.getClientData(). */
private const val CLIENT_DATA_PAGE = "https://cdn.webapp.example/mpc/index.html"
