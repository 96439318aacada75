package app.keys

import android.app.Dialog
import com.zalnelia.zalnelia_android.login.LoginActivity

/**
 * The login screen's new-account dialog dismissal (mode 2): leaving the dialog signs the social
 * account out, as the new-device dialog does, then closes it.
 */
class DismissAction(private val mode: Int, private val owner: Any, private val dialog: Dialog) : () -> Unit {
    override fun invoke() {
        if (mode == 2) (owner as LoginActivity).logout()
        dialog.dismiss()
    }
}
