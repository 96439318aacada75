package app.onboarding

import app.di2.InjectingActivity

/** Base of the onboarding activity: the shared injecting activity. */
abstract class BaseActivity : InjectingActivity() {
    override fun inject(component: Any) =
        (component as injection.ActivityInjector).injectOnboarding(this as com.zalnelia.zalnelia_android.onboarding.OnboardingActivity)
}
