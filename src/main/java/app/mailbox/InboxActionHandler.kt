package app.mailbox

import android.os.Bundle
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcher
import compat.FocusedBoundsObserverNode
import compat.ModifierLocalFocusedBoundsObserver
import androidx.compose.ui.layout.LayoutCoordinates
import ui.item.UiEmailItem

/**
 * type selects the branch, and owner and event must match that branch's casts or a
 * ClassCastException is thrown.
 */
class InboxActionHandler(val owner: Any, val type: Int) : (Any?) -> Any? {

  override fun invoke(event: Any?): Any? = when (type) {

    // Passes the email's mailbox and id to the owner callback
    0 -> {
      val email = event as UiEmailItem
      val value = email.id
      // Parameter types are erased, so a lambda of a different shape fails only when invoked.
      val function = owner as (mailboxId: String, itemId: Int?) -> Unit
      function.invoke(email.mailbox, value)
    }
    // Back event: looks up the last enabled back callback
    1 -> {
      event as BackEventCompat
      val lastBackCallback = (owner as OnBackPressedDispatcher).onBackPressedCallbacks.lastOrNull { it.isEnabled }
      lastBackCallback?.handleOnBackProgressed(event)
      Unit
    }
    // True when the bundle has no entry for the key
    2 -> {
      val key = event as String
      val bundle = owner as Bundle
      bundle.containsKey(key).not()
    }
    // Focused bounds change: notifies the node and then its parent observer
    else -> {
      // Null coordinates are allowed and passed on unchanged.
      val focusedBounds = event as LayoutCoordinates?
      val node = owner as FocusedBoundsObserverNode
      if (node.isAttached) {
        node.onPositioned(focusedBounds)
        // isAttached is checked again because onPositioned may detach the node.
        val parent = if (node.isAttached) {
          with(node) { ModifierLocalFocusedBoundsObserver.current }
        } else {
          null
        }
        parent?.invoke(focusedBounds)
      }
      Unit
    }
  }
}
