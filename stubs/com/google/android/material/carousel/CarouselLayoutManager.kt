// Stand-in for Material Components' CarouselLayoutManager (the library is not on the class path): the one member the merged runnable app.calvitix.DelayedTask calls.
package com.google.android.material.carousel

/** A carousel's layout manager; [U0] re-runs its pending keyline update, here the [onUpdate] it was given. */
open class CarouselLayoutManager(private val onUpdate: () -> Unit = {}) {
    fun U0() = onUpdate()
}
