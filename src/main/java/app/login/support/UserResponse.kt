package app.login.support

import com.zalnelia.zalnelia_android.login.LoginActivity

/** Fills LoginActivity's fields (the activity component implements it). */
interface UserResponse {
    fun injectLogin(instance: LoginActivity)
}
