// Stand-in for Coil's pre-draw listener inside ViewSizeResolver: resumes the waiting call once the
// view has a size, then removes itself.
package view

import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PreDrawListener(
    private val resolver: ViewResolver<*>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>,
) : ViewTreeObserver.OnPreDrawListener {
    private var resumed = false

    override fun onPreDraw(): Boolean {
        val size = ViewUtils.size(resolver)
        if (size != null) {
            val target = if (observer.isAlive) observer else resolver.view.viewTreeObserver
            target.removeOnPreDrawListener(this)
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }
        return true
    }
}
