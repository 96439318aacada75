/*
 * A shared lambda that does nothing, used as EmailWebViewClient's default finished-loading
 * callback.
 */
package app.email.ui2

object NoOpCallback : () -> Unit { // Guaranteed singleton
    override fun invoke() {
    }
}
