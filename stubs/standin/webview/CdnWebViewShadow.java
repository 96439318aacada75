// Stand-in for the browser engine behind android.webkit.WebView under Robolectric: cdn pages (from the class path) and the app's asset pages run their scripts in Rhino.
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
 * browser does, on the main looper; so does a page loaded as data. evaluateJavascript runs the script in that page and hands
 * the JSON-encoded value to the callback on the main looper. Other URLs keep Robolectric's
 * plain WebView.
 */
@Implements(WebView.class)
public class CdnWebViewShadow extends ShadowWebView {
    private static final String TAG = "CdnWebView";
    private static final String ASSETS = "file:///android_asset/";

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
        if (url != null && url.startsWith(ASSETS)) {
            loadAsset(url);
            return;
        }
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
            finished(url);
        });
    }

    /**
     * The app's own page from its assets, as a browser loads it: its scripts run, a navigation it
     * asks for goes to the WebViewClient's shouldOverrideUrlLoading, and the client hears that the
     * page has finished.
     */
    private void loadAsset(String url) {
        Map<String, Object> bound = new LinkedHashMap<>(interfaces);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            String path = url.substring(ASSETS.length());
            int end = path.indexOf('?');
            if (end >= 0) path = path.substring(0, end);
            try {
                String html = CdnPage.read(webView.getContext().getAssets().open(path));
                page = CdnPage.load(url, html, bound, target -> main.post(() -> navigate(target)));
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "page failed to load: " + url, e);
                page = null;
                return;
            }
            finished(url);
        });
    }

    /** A data page finishes as a loaded URL does: the client hears it on the main looper. */
    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        new Handler(Looper.getMainLooper()).post(() -> finished(baseUrl == null ? "about:blank" : baseUrl));
    }

    /** Tells the WebViewClient, if any, that the page [url] has started and finished. */
    private void finished(String url) {
        WebViewClient client = getWebViewClient();
        if (client != null) {
            client.onPageStarted(webView, url, null);
            client.onPageFinished(webView, url);
        }
    }

    @SuppressWarnings("deprecation")
    private void navigate(String url) {
        WebViewClient client = getWebViewClient();
        if (client != null) client.shouldOverrideUrlLoading(webView, url);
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
