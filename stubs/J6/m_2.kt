// Stand-in: Google sign-in's internal intent helper under its shrunk name: a (its logger, whose a()
// logs a call) and a(context, options), the intent that starts the sign-in activity.
package J6

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity

object m_2 {
    @JvmField
    val a = CallLogger()

    @JvmStatic
    fun a(context: Context, @Suppress("UNUSED_PARAMETER") options: GoogleSignInOptions): Intent =
        Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setClass(context, SignInHubActivity::class.java)

    class CallLogger {
        fun a(call: String) {
            Log.d("GoogleSignInCommon", call)
        }
    }
}
