package app.ui2

/**
 * Wraps a lambda in a class instance that forwards each invoke call to it.
 */
class ClickAdapter(val onClick: () -> Unit) : () -> Unit {
  override fun invoke() {
    onClick()
  }
}
