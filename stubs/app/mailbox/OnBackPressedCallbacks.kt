// Stand-in: activity 1.8's private OnBackPressedDispatcher.onBackPressedCallbacks, which later activity replaced by
// navigation-event handlers; read back from those handlers (by reflection) in the order they were added.
package app.mailbox

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.collection.MutableOrderedScatterSet

internal val OnBackPressedDispatcher.onBackPressedCallbacks: List<OnBackPressedCallback>
    get() {
        val events = OnBackPressedDispatcher::class.java.getDeclaredMethod("getEventDispatcher\$activity").invoke(this)
        val handlers = events.javaClass.getDeclaredField("handlers").apply { isAccessible = true }.get(events) as MutableOrderedScatterSet<*>
        val callback = OnBackPressedCallback::class.java.declaredClasses.first { it.simpleName == "OnBackPressedEventHandler" }
            .getDeclaredField("onBackPressedCallback").apply { isAccessible = true }
        return handlers.asSet().filter { callback.declaringClass.isInstance(it) }.map { callback.get(it) as OnBackPressedCallback }
    }
