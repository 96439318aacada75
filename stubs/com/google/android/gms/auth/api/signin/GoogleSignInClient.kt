// Host stand-in: Google sign-in's GoogleSignInClient under the members the login screen calls
// (applicationContext, apiOptions, a() = its implementation mode, signOut).
package com.google.android.gms.auth.api.signin

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor(context: Context, val apiOptions: GoogleSignInOptions) {
    val applicationContext: Context = context.applicationContext

    /** The implementation mode: 4 is the native sign-in activity, the only one here. */
    fun a(): Int = 4

    fun signOut(): Task<Void?> = Tasks.forResult(null)
}
