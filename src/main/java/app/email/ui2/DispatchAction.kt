package app.email.ui2

import androidx.activity.result.ActivityResultLauncher

/**
 * Kind 0 opens the document picker for any file type; any other kind runs [target] as an action.
 */
@Suppress("UNCHECKED_CAST")
class DispatchAction(private val kind: Int, private val target: Any) : () -> Unit {
    /**
     * The casts are unchecked, so a target that does not match its kind fails with
     * ClassCastException on tap, not at construction.
     */
    override fun invoke() {
        when(kind) {
            0 -> (target as ActivityResultLauncher<Array<String>>).launch(arrayOf("*/*"))
            else -> (target as () -> Unit).invoke()
        }
    }
}
