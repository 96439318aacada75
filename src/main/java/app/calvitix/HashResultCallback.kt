package app.calvitix

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback

class HashResultCallback(private val owner: HashWebViewClient) : ValueCallback<String?> {

    override fun onReceiveValue(value: String?) {
        // The value is ignored. The hash arrives through callHashFunction, so the check waits 500
        // ms.
        val envokeDelayedTask= DelayedTask(owner, 0)
        Handler(Looper.getMainLooper()).postDelayed(envokeDelayedTask, 500)
    }

}
