package lottie

import app.di2.InjectingFragment

/** Base of the onboarding welcome screen (a Lottie animation): the shared injecting fragment. */
abstract class LottieFragment : InjectingFragment() {
    override fun inject(component: Any) =
        (component as ui.lottie.MailBoxUiState).injectWelcome(this as com.zalnelia.zalnelia_android.onboarding.welcome.WelcomeFragment)
}
