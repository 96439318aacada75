/*
 * Runnable whose mode chooses its job: mode 0 passes a HashWebViewClient's hash result to that
 * client's callback, and any other mode calls U0 on a CarouselLayoutManager target.
 */
package app.calvitix

import com.google.android.material.carousel.CarouselLayoutManager

// Mode 0 reports the hash result of a HashWebViewClient; any other mode targets a CarouselLayoutManager.
class DelayedTask(private val target: Any, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val aliasSfa = target as HashWebViewClient
                val hashRequest = aliasSfa.request

                val hashResult = hashRequest.hashResult
                val callback2 = aliasSfa.callback

                // Null, empty and the literal text "null" all count as failure; for "null" the
                // error message reads "hash failed: null".
                if (hashResult == null || hashResult == "" || hashRequest.hashResult == "null") {
                    callback2.onError(java.lang.RuntimeException("hash failed: " + hashRequest.hashResult))
                } else {
                    callback2.onSuccess(hashResult)
                }
            }
            else -> {
                (target as CarouselLayoutManager).U0()
            }
        }
    }
}
