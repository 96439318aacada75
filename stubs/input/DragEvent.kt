// Stand-in: Compose's PointerInputChange (androidx.compose.ui.input.pointer) under the name app/gesture uses.
package input

typealias DragEvent = androidx.compose.ui.input.pointer.PointerInputChange
