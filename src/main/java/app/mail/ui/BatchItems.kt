package app.mail.ui

/** A loaded entry as the drawer's merged callback hands it on. */
data class Loaded(val value: Any?)

/** A failed entry as the drawer's merged callback hands it on, with its details. */
data class ErrorItem(val value: Any?, val details: Any?)

/** Key-code test of the drawer's merged D-pad handler. */
object KeyUtil {
    fun isKeyCode(keyCode: Int, event: android.view.KeyEvent): Boolean = event.keyCode == keyCode
}
