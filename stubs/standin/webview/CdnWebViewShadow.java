// Stand-in for the browser engine behind android.webkit.WebView under Robolectric: cdn pages load from the class path and run their scripts in Rhino.
package standin.webview;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Loading a cdn URL loads its replacement page (stubs/resources/cdn/...) with the objects given
 * to addJavascriptInterface so far, then tells the WebViewClient the page has finished, as a
 * browser does, on the main looper. evaluateJavascript runs the script in that page and hands
 * the JSON-encoded value to the callback on the main looper. Other URLs keep Robolectric's
 * plain WebView.
 */
@Implements(WebView.class)
public class CdnWebViewShadow extends ShadowWebView {
    private static final String TAG = "CdnWebView";

    @RealObject private WebView webView;

    private final Map<String, Object> interfaces = new LinkedHashMap<>();
    private CdnPage page;

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        interfaces.put(name, object);
    }

    @Implementation
    @Override
    protected void removeJavascriptInterface(String name) {
        super.removeJavascriptInterface(name);
        interfaces.remove(name);
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (CdnPage.resourceOf(url) == null) return;
        Map<String, Object> bound = new LinkedHashMap<>(interfaces);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                page = CdnPage.load(url, bound);
            } catch (IOException e) {
                Log.e(TAG, "page failed to load: " + url, e);
                page = null;
                return;
            }
            WebViewClient client = getWebViewClient();
            if (client != null) {
                client.onPageStarted(webView, url, null);
                client.onPageFinished(webView, url);
            }
        });
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        String value = page == null ? "null" : page.evaluate(script);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(value));
        }
    }
}
