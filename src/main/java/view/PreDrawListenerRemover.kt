/*
 * Cancellation handler that removes the pre-draw listener, using the view's current
 * ViewTreeObserver when the captured one is no longer alive.
 */
package view

import android.view.ViewTreeObserver

internal class PreDrawListenerRemover(
    private val viewResolver: ViewResolver<*>,
    private val observer: ViewTreeObserver,
    private val listener: PreDrawListener,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        val targetObserver = if (observer.isAlive) observer else viewResolver.view.viewTreeObserver
        targetObserver.removeOnPreDrawListener(listener)
    }
}
