/*
 * resolveSize returns ViewUtils.size immediately when it is non-null. Otherwise it suspends,
 * registering a PreDrawListener that is handed the continuation on the view's tree observer.
 * Equality covers both the view and subtractPadding.
 */
package view

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

/** Resolves the size of the contained [view] after it is measured.*/
internal class ViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean,
) : ViewResolver<T> {

    override suspend fun resolveSize(): Size {
        return ViewUtils.size(this) ?: run {
            suspendCancellableCoroutine { continuation ->
                val viewTreeObserver = view.viewTreeObserver
                val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation)
                viewTreeObserver.addOnPreDrawListener(preDrawListener)

                // If the coroutine is cancelled before resuming, PreDrawListenerRemover
                // unregisters the listener, so a cancelled wait does not leave it attached to the
                // observer.
                continuation.invokeOnCancellation(PreDrawListenerRemover(this, viewTreeObserver, preDrawListener))
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ViewSizeResolver<*> &&
            view == other.view &&
            subtractPadding == other.subtractPadding
    }

    override fun hashCode() = 31 * view.hashCode() + subtractPadding.hashCode()
}
