/*
 * Ignores the passed value and posts a kind-0 KeyTask on the main thread, which reads the bridge
 * itself.
 */
package belrolix

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback

class KeyCallback(val owner: KeyWebViewClient):ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Handler(Looper.getMainLooper()).post(KeyTask(owner, 0))
    }
}
