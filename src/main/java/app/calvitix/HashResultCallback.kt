package app.calvitix

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback

class HashResultCallback(private val owner: HashWebViewClient) : ValueCallback<String?> {

    override fun onReceiveValue(value: String?) {
        // The value is ignored. callHashFunction calls this once the hash is here, and the check
        // reads it on the main thread.
        val envokeDelayedTask= DelayedTask(owner, 0)
        Handler(Looper.getMainLooper()).post(envokeDelayedTask)
    }

}
