package app.email.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.webkit.WebView
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import logging.Logger2
import Q.*

/** Default interactive Compose WebView with HTML body. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun HtmlBody(
	modifier: Modifier = Modifier,
	htmlBody: String,
	onFinishedLoading: () -> Unit = NoOpAction.empty,
	) {
	val isLoading = remember { mutableStateOf(false) }
	// toArgb packs the theme colour as an ARGB Int. For 0xFF336699 the CSS below gets #336699, and
	// the alpha is dropped.
	val linkColor = MaterialTheme.colorScheme.o.toArgb()
	val currentOnFinishedLoading = rememberUpdatedState(onFinishedLoading)
	val webViewClient = remember {
		EmailWebViewClient {
			isLoading.value = true
			currentOnFinishedLoading.value()
		}
	}
	// Rebuilt when htmlBody or linkColor changes, so the factory captures the current body and
	// colour.
	val createWebView: (Context) -> WebView = remember(htmlBody, linkColor) {
		{ context ->
			WebView(context).apply {
				// 1. Convert ARGB color to CSS hex string (#RRGGBB)
				// Mask off the Alpha channel (0xFF000000) and format as hex
				val hexColor = String.format("#%06X", (0xFFFFFF and linkColor))
				// 2. Inject CSS as a style block before the content
				val cssInjection = """
                    <style type='text/css'>
                        /* Override text color for elements with inline styles specifying rgb(0,0,0) */
                        span[style*="color:rgb(0,0,0)"] {
                            color: $hexColor !important;
                        }

                        /* Set default text color for all text to be white */
                        body {
                            color: $hexColor !important;
                        }
                    </style>
                """.trimIndent()
				// 3. Combine CSS and original HTML body

				// Ensure links loaded are secure
				val finalHtml = cssInjection + htmlBody.replace("http://", "https://")
				// A. Load HTML content
				loadDataWithBaseURL(null, finalHtml, "text/HTML", "UTF-8", null)
				// B. Configure Settings
				settings.javaScriptEnabled = false
				// With displayZoomControls = false below, pinch zoom works but the on-screen zoom
				// buttons stay hidden.
				settings.builtInZoomControls = true // Keep basic zoom
				settings.loadWithOverviewMode = true
				// With the wide viewport off, page layout width matches the WebView width.
				settings.useWideViewPort = false
				settings.displayZoomControls = false
				// C. Set WebViewClient
				setBackgroundColor(Color.TRANSPARENT)
				this.webViewClient = webViewClient
			}
		}
	}
	key(htmlBody, linkColor) {
		AndroidView(
			factory = createWebView,
			modifier = modifier,
		)
	}
}

/**
 * startActivity throws ActivityNotFoundException when no app handles the URI, and nothing here
 * catches it.
 */
fun openInBrowser(context: Context, uri: Uri) {
	Logger2.i("Handling standard VIEW link: $uri")
	val intent = Intent(Intent.ACTION_VIEW, uri)
	context.startActivity(intent)
}
