/*
 * Routes unrelated callbacks through one object that holds an untyped owner and casts it to what
 * each callback needs. A finished task's result is treated as a crash report, an activity result
 * is treated as a Google sign-in outcome for a login screen, and unregister removes the owner as a
 * two-argument function. A cast that does not match throws ClassCastException.
 */
package app.core

import androidx.activity.result.ActivityResult
import timber.log.Timber
import android.app.Activity
import auth.AuthProvider
import auth.AuthRequest
import androidx.lifecycle.viewModelScope
import com.zalnelia.zalnelia_android.login.LoginActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch
import android.util.Log

class CallbackHolder(private val owner: Any) : Continuation<Any, Boolean>, e.b_2<ActivityResult>, u8.d_2<Any> {
    override fun d(context: u8.x_2) = owner

    /**
     * Returns true only for a successful task; a report file that cannot be deleted still counts
     * as enqueued.
     */
    override fun then(task: Task<Any>): Boolean {
        var enqueued = false
        if (task.isSuccessful) {
            val report = task.result as CrashReport
            x8.e_2.a.b("Crashlytics report successfully enqueued to DataTransport: ${report.identifier()}")
            val file = report.file()
            if (file.delete()) {
                x8.e_2.a.b("Deleted report file: ${file.path}")
            } else {
                x8.e_2.a.d("Crashlytics could not delete report file: ${file.path}", null)
            }
            enqueued = true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
        }
        return enqueued
    }

    override fun b(activityResult: ActivityResult) {
        val activity = owner as LoginActivity
        // RESULT_OK starts authentication, RESULT_CANCELED calls setLoading, and any other code
        // counts as a failed login.
        when (val resultCode = activityResult.a) {
            Activity.RESULT_OK -> {
                Timber.i("[authenticateWithGoogle] Authentication with Google successful")
                val accountResultData = GoogleSignIn.getSignedInAccountFromIntent(activityResult.b)
                // Throws ApiException on a failed sign-in; nothing here catches it, so it
                // propagates out of this callback.
                val account: GoogleSignInAccount = accountResultData.getResult(ApiException::class.java)
                // A missing email, id or token throws IllegalArgumentException before any request
                // is built.
                val email = requireNotNull(account.email)
                val id = requireNotNull(account.id)
                val idToken = requireNotNull(account.idToken)
                val authRequest = AuthRequest(AuthProvider.Google, idToken, id, email, null)
                val viewModel = activity.viewModel
                // Authentication runs in the view model's scope on its dispatcher, so it is
                // cancelled when that scope ends.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.authenticate(authRequest)
                }
            }
            Activity.RESULT_CANCELED -> {
                Timber.v("GoogleSignIn cancelled: $resultCode")
                activity.viewModel.setLoading()
            }
            else -> {
                Timber.e("Unhandled GoogleSignIn result code: $resultCode")
                activity.viewModel.onLoginFailed()
            }
        }
    }

    fun unregister() {
        val lambda = owner as Function2<*, *, *>
        // Owner must be a two-argument function, and it is removed while holding the lock.
        synchronized(d0.k_2.c) {
            d0.k_2.h -= lambda
        }
    }
}
