/*
 * Click handler that calls openMpc on the login activity with openLogin false, then dismisses the
 * dialog it was built with.
 */
package app.login.support

import android.app.Dialog
import android.view.View
import app.account2.MpcAccountData
import com.zalnelia.zalnelia_android.login.LoginActivity

internal class AccountAcceptClickListener(
  private val activity: LoginActivity,
  private val mpcAccountData: MpcAccountData,
  private val dialog: Dialog
) : View.OnClickListener {

  override fun onClick(view: View) {
    activity.openMpc(mpcAccountData, openLogin = false)
    dialog.dismiss()
  }
}
