package app.login.support

import app.di2.InjectingActivity

/** Base of the login screen: the shared injecting activity. */
abstract class BaseActivity : InjectingActivity() {
    override fun inject(component: Any) =
        (component as UserResponse).injectLogin(this as com.zalnelia.zalnelia_android.login.LoginActivity)
}
