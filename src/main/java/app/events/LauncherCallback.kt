/*
 * Gives target three roles depending on which method is called. apply invokes it as a function.
 * a() casts it to u6.n_2, calls i.d() and returns null. onActivityResult casts it to
 * LoginActivity, logs the result code and hands results that carry an intent with an action to the
 * wallet result parser.
 */
package app.events

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zalnelia.zalnelia_android.login.LoginActivity
import com.zalnelia.zalnelia_android.login.WalletResultHandler
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import timber.log.Timber

class LauncherCallback(
    val target: Any
) : Vb.d_2<Any?, z9.j_2>, ActivityResultCallback<Any?>, w6.b_2.a_2<Any?> {
    override fun a(): Any? {
        (target as u6.n_2).i.d()
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(event: Any?): z9.j_2 = (target as (Any?) -> Any?).invoke(event) as z9.j_2

    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val activity = target as LoginActivity
        Timber.i("WalletLauncher result: " + activityResult.resultCode)
        val data = activityResult.data
        // A result with no intent or no action is only logged and reaches no handler.
        if (data != null) {
            val action = data.action
            if (action != null) {
                WalletActivity.RESULT_PARSER.invoke(
                    activityResult,
                    WalletResultHandler(action, activity)
                )
            }
        }
    }
}
