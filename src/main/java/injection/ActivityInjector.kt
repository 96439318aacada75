package injection

import com.zalnelia.zalnelia_android.onboarding.OnboardingActivity

/** Fills OnboardingActivity's fields (the activity component implements it). */
interface ActivityInjector {
    fun injectOnboarding(instance: OnboardingActivity)
}
