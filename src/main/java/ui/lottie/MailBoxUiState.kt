package ui.lottie

import com.zalnelia.zalnelia_android.onboarding.welcome.WelcomeFragment

/** Fills WelcomeFragment's fields (the fragment component implements it). */
interface MailBoxUiState {
    fun injectWelcome(instance: WelcomeFragment)
}
