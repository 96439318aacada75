// Stand-in: the rich text editor WebView (RichEditor, shrunk name lc.a_2) the composer quotes the original mail in; its page is the app's asset editor.html.
package lc

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URLEncoder

/**
 * The page's script object RE is driven through [c] (exec: runs once the page has loaded); the
 * page reports its edited HTML by navigating to re-callback://, which goes to the text listener.
 * [a] is whether the editor page has loaded.
 */
@SuppressLint("SetJavaScriptEnabled")
open class a_2(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : WebView(context, attrs, defStyleAttr) {

    /** What the page tells of its content as the user edits it. */
    fun interface OnTextChangeListener {
        fun onTextChange(text: String)
    }

    @JvmField var a: Boolean = false
    private var contents: String? = null
    private var textChangeListener: OnTextChangeListener? = null

    init {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        settings.javaScriptEnabled = true
        webChromeClient = WebChromeClient()
        webViewClient = c_2()
        loadUrl(SETUP_HTML)
    }

    /** The client that marks the page loaded and hands the page's callbacks on. */
    open fun c_2(): WebViewClient = EditorWebViewClient()

    fun setOnTextChangeListener(listener: OnTextChangeListener) {
        textChangeListener = listener
    }

    fun setHtml(html: String?) {
        val value = html ?: ""
        c("javascript:RE.setHtml('" + URLEncoder.encode(value, "UTF-8") + "');")
        contents = value
    }

    fun getHtml(): String? = contents

    fun setEditorFontColor(color: Int) {
        c("javascript:RE.setBaseTextColor('" + hex(color) + "');")
    }

    fun setEditorBackgroundColor(color: Int) {
        setBackgroundColor(color)
    }

    fun setInputEnabled(inputEnabled: Boolean) {
        c("javascript:RE.setInputEnabled($inputEnabled)")
    }

    /** Runs [trigger] in the page, or retries every 100 ms until the page has loaded. */
    fun c(trigger: String) {
        if (a) {
            evaluateJavascript(trigger, null)
        } else {
            postDelayed({ c(trigger) }, 100)
        }
    }

    private fun callback(text: String) {
        val html = text.replaceFirst(CALLBACK_SCHEME, "")
        contents = html
        textChangeListener?.onTextChange(html)
    }

    private fun hex(color: Int) = String.format("#%06X", 0xFFFFFF and color)

    open inner class EditorWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            a = url.equals(SETUP_HTML, ignoreCase = true)
        }

        @Deprecated("the page's callbacks arrive as navigations")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val decoded = Uri.decode(url)
            if (url.startsWith(CALLBACK_SCHEME)) {
                callback(decoded)
                return true
            }
            @Suppress("DEPRECATION")
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    private companion object {
        const val SETUP_HTML = "file:///android_asset/editor.html"
        const val CALLBACK_SCHEME = "re-callback://"
    }
}
