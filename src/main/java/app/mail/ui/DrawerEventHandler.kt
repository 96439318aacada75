/*
 * Dispatches one-argument callbacks on a kind code, with target and extra captured at
 * construction. Kind 0 shows a SnackBarEvent through SnackbarMessageShower on the given host state
 * and scope, and DrawerHostContent2 builds it as its snackbar listener. Kind 1 ignores the event
 * and returns b applied to two values built from target and extra. Kind 2 turns hardware D-pad
 * key-down events into FocusManager moves. Any other kind unwraps a Result holding a
 * MailboxMessage list, maps it for the target callback and passes any failure to the extra
 * callback.
 */
package app.mail.ui

import android.view.InputDevice
import android.view.KeyEvent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import app.mail2.SnackbarMessageShower
import app.mailbox.MailboxMessage
import app.mailbox.SnackBarEvent
import kotlinx.coroutines.CoroutineScope

internal class DrawerEventHandler(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) :
    Function1<Any, Any?> {
    override fun invoke(event: Any): Any? {

        when (kind) {

            0 -> {
                SnackbarMessageShower.showSnackBarEvent(
                    target as SnackbarHostState,
                    extra as CoroutineScope,
                    (event as SnackBarEvent)
                )
                return Unit
            }

            1 -> {
                var result = t.O_2.j(target as u.a0_2<androidx.compose.ui.unit.IntSize>, null, 2)
                    .b(t.O_2.d(extra as u.m0_2, 0.0f, 2))
                return result
            }

            2 -> {
                val keyEvent = (event as ComposeKeyEvent).nativeKeyEvent
                val device = keyEvent.device
                // It stays false for non-D-pad or virtual devices, key-up events and unmatched
                // keys, so the handler reports those events as unhandled.
                var keyHandled = false
                // only hardware D-pad key-down events move the focus
                if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) && !device.isVirtual &&
                    event.type == KeyEventType.KeyDown
                ) {
                    if (KeyUtil.isKeyCode(KeyEvent.KEYCODE_DPAD_UP, keyEvent)) {
                        // moveFocus returns false when focus could not move in that direction, so
                        // the key then counts as unhandled.
                        keyHandled = (target as FocusManager).moveFocus(FocusDirection.Up)
                    } else if (KeyUtil.isKeyCode(KeyEvent.KEYCODE_DPAD_DOWN, keyEvent)) {
                        keyHandled = (target as FocusManager).moveFocus(FocusDirection.Down)
                    } else if (KeyUtil.isKeyCode(KeyEvent.KEYCODE_DPAD_LEFT, keyEvent)) {
                        keyHandled = (target as FocusManager).moveFocus(FocusDirection.Left)
                    } else if (KeyUtil.isKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT, keyEvent)) {
                        keyHandled = (target as FocusManager).moveFocus(FocusDirection.Right)
                    } else if (KeyUtil.isKeyCode(KeyEvent.KEYCODE_DPAD_CENTER, keyEvent)) {
                        (extra as H.O0_2).c_4?.b()
                        // Center counts as handled even when c_4 is null and nothing ran.
                        keyHandled = true
                    }
                }

                return keyHandled
            }

            else -> {

                event as Result<*>

                if (event.isSuccess) {
                    // The mapped list keeps order and length: Loaded stays Loaded with the same
                    // value, Error becomes ErrorItem with its value and details, and an empty list
                    // is passed on empty.
                    val originalList = event.getOrNull() as List<MailboxMessage>

                    // Iterate over the original list and transform each element
                    val modifiedList = originalList.map { item ->
                        when (item) {
                            is MailboxMessage.Loaded -> Loaded(item.value)
                            is MailboxMessage.Error -> ErrorItem(item.value, item.details)
                        }
                    }

                    (target as Function1<Any, Unit>).invoke(modifiedList)
                }

                // A Result holds either a value or an exception, so only one of the two callbacks
                // fires per event.
                val e = event.exceptionOrNull()

                if (e != null) {
                    (extra as Function1<Throwable, Unit>).invoke(e)
                }

                // Every event kind except 2 ends with Unit, while kind 2 returns a Boolean.
                return Unit
            }
        }
    }
}
