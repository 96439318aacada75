/*
 * Controls a WebView that shows email content. When a page finishes, it tells the caller and zooms
 * out once, and it keeps link taps out of the WebView by launching them elsewhere. On the request
 * overload, mailto links open ComposeEmailActivity. The deprecated string overload sends every
 * parsed URL to openInBrowser.
 */
package app.email.ui2

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalnelia.zalnelia_android.composemail.ComposeEmailActivity
import timber.log.Timber

class EmailWebViewClient(
    private val onFinishedLoading: () -> Unit = NoOpCallback,
) : WebViewClient() {
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Timber.d("onFinishedLoading EmailContent: $url")
        // With a null view, neither the callback nor zoomOut runs.
        view?.let {
            onFinishedLoading()
            // The Boolean reports whether zooming out succeeded; it is only logged.
            val zoomResult: Boolean = view.zoomOut()
            Timber.d("zoomOutResult: $zoomResult")
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Timber.i("shouldOverrideUrlLoading, request.url: ${request?.url}")
        // A missing request URL returns false, which lets the WebView load as usual.
        val url = request?.url ?: return false
        return try {
            val context = view?.context
            if (context != null) {
                if ("mailto" == url.scheme) {
                    // ACTION_SENDTO carries the mailto Uri as its data and is aimed explicitly at
                    // ComposeEmailActivity rather than any mail app.
                    context.startActivity(
                        Intent(Intent.ACTION_SENDTO, url, context, ComposeEmailActivity::class.java)
                    )
                } else {
                    openInBrowser(context, url)
                }
            }
            true
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse Uri")
            // On an exception, returning false hands the URL back to the WebView to load in place.
            false
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Timber.i("shouldOverrideUrlLoading, deprecated overload")
        return try {
            val context = view?.context
            if (context != null) {
                // Unlike the request overload, this one gives mailto no special handling.
                val uri = Uri.parse(url)
                if (uri != null) {
                    openInBrowser(context, uri)
                }
            }
            true
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse and action Uri")
            false
        }
    }
}
