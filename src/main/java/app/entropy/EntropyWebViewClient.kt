package app.entropy

import android.webkit.WebView
import android.webkit.WebViewClient
import app.crypto.PrivateKeyCallback

class EntropyWebViewClient(val entropy: String, val keyHolder: KeyHolder, val callback: PrivateKeyCallback): WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Escaped so the value stays inside the single-quoted JavaScript literal
        val escapedEntropy = entropy.replace("\\", "\\\\").replace("'", "\\'")
        // Bytes are joined with a trailing comma, so [3, 7] arrives as "3,7,".
        val js = """
                 (async function()  {
                    try {
                        const result = await window.getPrivateKey('$escapedEntropy');
                        var numbersString = "";
                        for (let i = 0; i < result.length; i++) {
                            numbersString += result[i] + ",";
                        }
                        JsPrivateKeyFunction.callSetPrivateKey(numbersString);
                    } catch (e) {
                        JsPrivateKeyFunction.callSetPrivateKey("");
                    }
                 })();
                 """

        // This runs on every page finish, so each load requests and delivers the key again, as
        // soon as the page hands it to the KeyHolder.
        keyHolder.onKey = EntropyReceiver(this)
        view.evaluateJavascript(js, null)
    }
}
