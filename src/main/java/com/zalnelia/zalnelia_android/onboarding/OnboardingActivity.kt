/*
 * Hosts the onboarding navigation flow: it inflates the layout, finds the navigation controller
 * inside it, and shows or hides a clickable text view depending on the current destination's
 * route. Clicks on that view go to a BackClickListener built with this activity.
 */
package com.zalnelia.zalnelia_android.onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.onboarding.BackClickListener
import app.onboarding.BaseActivity
import app.onboarding.OnboardingViewModel
import app.analytics.AnalyticsTracker
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.databinding.OnboardingBinding

class OnboardingActivity : BaseActivity() {

    private val viewModel: OnboardingViewModel by viewModels()
    lateinit var analytics: AnalyticsTracker
    private lateinit var binding: OnboardingBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This lookup must come after setContentView, because the nav_host_fragment view only
        // exists once the inflated layout is attached.
        navController = findNavController(R.id.nav_host_fragment)

        // Runs on each destination change, so the view's visibility always follows the screen
        // being shown.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            // Hidden on the privacy settings, completion and coin screens
            val visible = when (destination.route) {
                "fragment_privacy_settings",
                "fragment_on_boarding_complete",
                "fragment_coin_earn" -> false

                else -> true
            }
            // GONE, not INVISIBLE, so the hidden view takes up no layout space.
            binding.textView.visibility = if (visible) View.VISIBLE else View.GONE
        }

        binding.textView.setOnClickListener(
            BackClickListener(this)
        )
    }
}
