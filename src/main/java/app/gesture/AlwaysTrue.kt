package app.gesture

import input.DragEvent

/**
 * Predicate that accepts every event, whatever its contents.
 */
internal object AlwaysTrue : (DragEvent) -> Boolean {
    override fun invoke(event: DragEvent) = true
}
