// Host stand-in: Google sign-in's GoogleSignIn entry point. The account comes from the stand-in
// sign-in activity's reply (internal/SignInHubActivity); a reply without one is a cancelled sign-in.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(activity, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(SignInHubActivity.EXTRA_EMAIL)
            ?: return Tasks.forException(ApiException(Status(12501 /* GoogleSignInStatusCodes.SIGN_IN_CANCELLED */)))
        return Tasks.forResult(
            GoogleSignInAccount(
                email,
                data.getStringExtra(SignInHubActivity.EXTRA_ID),
                data.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN),
            )
        )
    }
}
