/*
 * Exposes SecondaryEmailScreen as a callable composable bound to the fragment's view model, so
 * invoking this object renders that screen.
 */
package com.zalnelia.zalnelia_android.onboarding.secondary_email

import androidx.compose.runtime.Composable
import onboarding.secondaryemail.ui.SecondaryEmailScreen

class SecondaryEmailContent(private val fragment: SecondaryEmailFragment) {
    @Composable
    operator fun invoke() {
        SecondaryEmailScreen(viewModel = fragment.viewModel)
    }
}
