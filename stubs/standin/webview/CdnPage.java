// Stand-in for the browser's JavaScript engine: a cdn page from the class path, its scripts run in Mozilla Rhino.
package standin.webview;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/**
 * One loaded page: its global scope (also reachable as {@code window}), the objects the app
 * exposed to it, and {@link #evaluate} for what evaluateJavascript runs in it.
 */
public final class CdnPage {
    /** Where the app's cdn pages live; the class path holds them under cdn/. */
    public static final String CDN = "https://cdn.webapp.example/";

    /** The document and location of a page loaded with a navigation handler. */
    private static final String BROWSER = String.join("\n",
            "var document = (function() {",
            "  var elements = {};",
            "  function element(id) {",
            "    return { id: id, innerHTML: '', style: {}, contentEditable: 'inherit', listeners: {},",
            "      addEventListener: function(type, fn) { (this.listeners[type] = this.listeners[type] || []).push(fn); },",
            "      focus: function() {}, blur: function() {} };",
            "  }",
            "  return { getElementById: function(id) { return elements[id] || (elements[id] = element(id)); } };",
            "})();",
            "var location = {};",
            "(function() {",
            "  var href = String(__url);",
            "  Object.defineProperty(location, 'href', {",
            "    get: function() { return href; },",
            "    set: function(value) { href = String(value); __navigate.accept(href); }",
            "  });",
            "})();");

    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*>(.*?)</script>", Pattern.DOTALL);

    private final ScriptableObject scope;

    private CdnPage(ScriptableObject scope) {
        this.scope = scope;
    }

    /** The class-path resource of a cdn URL, or null for any other URL. */
    public static String resourceOf(String url) {
        if (url == null || !url.startsWith(CDN)) return null;
        String path = url.substring(CDN.length());
        int end = path.indexOf('?');
        if (end >= 0) path = path.substring(0, end);
        if (path.isEmpty() || path.endsWith("/")) path += "index.html";
        return "cdn/" + path;
    }

    /** Loads the page of [url] and runs its scripts, with [interfaces] bound as globals by name. */
    public static CdnPage load(String url, Map<String, Object> interfaces) throws IOException {
        String resource = resourceOf(url);
        ClassLoader loader = CdnPage.class.getClassLoader();
        InputStream in = resource == null ? null : loader.getResourceAsStream(resource);
        if (in == null) throw new IOException("No page for " + url);
        return load(url, read(in), interfaces, null);
    }

    /** The text of [in], read to its end and closed. */
    public static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            stream.transferTo(buffer);
            return buffer.toString(StandardCharsets.UTF_8);
        }
    }

    /**
     * Runs the scripts of the page [html] (loaded from [url]). With [navigate], the page also gets
     * the little of a browser's document an editing page uses (elements by id, with innerHTML,
     * style and event listeners) and a location whose href, when set, is handed to [navigate].
     */
    public static CdnPage load(String url, String html, Map<String, Object> interfaces, Consumer<String> navigate) {
        Context cx = enter();
        try {
            ScriptableObject scope = cx.initStandardObjects();
            scope.put("window", scope, scope);
            if (navigate != null) {
                scope.put("__navigate", scope, Context.javaToJS(navigate, scope));
                scope.put("__url", scope, url);
                cx.evaluateString(scope, BROWSER, "browser", 1, null);
            }
            for (Map.Entry<String, Object> entry : interfaces.entrySet()) {
                scope.put(entry.getKey(), scope, Context.javaToJS(entry.getValue(), scope));
            }
            Matcher scripts = SCRIPT.matcher(html);
            while (scripts.find()) {
                cx.evaluateString(scope, scripts.group(1), url, 1, null);
            }
            return new CdnPage(scope);
        } finally {
            Context.exit();
        }
    }

    /**
     * Runs [script] in the page and gives its value JSON-encoded, as a WebView does ("null" for
     * undefined, null or a script error).
     */
    public String evaluate(String script) {
        Context cx = enter();
        try {
            Object value = cx.evaluateString(scope, withoutAsync(script), "evaluateJavascript", 1, null);
            if (value == null || value instanceof Undefined) return "null";
            Object json = NativeJSON.stringify(cx, scope, value, null, null);
            return json instanceof String ? (String) json : "null";
        } catch (RhinoException e) {
            System.err.println("CdnPage: script failed: " + e.details());
            return "null";
        } finally {
            Context.exit();
        }
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setLanguageVersion(Context.VERSION_ES6);
        cx.setInterpretedMode(true);
        cx.setApplicationClassLoader(CdnPage.class.getClassLoader());
        return cx;
    }

    /**
     * Rhino has no async functions; the page's functions return their values at once, so the
     * app's {@code async}/{@code await} wrappers run as plain functions. Drops the two keywords
     * outside string literals and comments.
     */
    static String withoutAsync(String script) {
        StringBuilder out = new StringBuilder(script.length());
        int i = 0;
        int n = script.length();
        while (i < n) {
            char c = script.charAt(i);
            if (c == '"' || c == '\'' || c == '`') {
                int j = i + 1;
                while (j < n && script.charAt(j) != c) {
                    if (script.charAt(j) == '\\') j++;
                    j++;
                }
                j = Math.min(j + 1, n);
                out.append(script, i, j);
                i = j;
            } else if (c == '/' && i + 1 < n && script.charAt(i + 1) == '/') {
                int j = script.indexOf('\n', i);
                j = j < 0 ? n : j;
                out.append(script, i, j);
                i = j;
            } else if (c == '/' && i + 1 < n && script.charAt(i + 1) == '*') {
                int j = script.indexOf("*/", i + 2);
                j = j < 0 ? n : j + 2;
                out.append(script, i, j);
                i = j;
            } else if (Character.isJavaIdentifierStart(c)) {
                int j = i;
                while (j < n && Character.isJavaIdentifierPart(script.charAt(j))) j++;
                String word = script.substring(i, j);
                boolean afterDot = out.length() > 0 && out.charAt(out.length() - 1) == '.';
                if (afterDot || !(word.equals("async") || word.equals("await"))) out.append(word);
                i = j;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }
}
