/*
 * Shows the coin earning screen through Compose inside the app theme. The screen gets a callback
 * that leaves onboarding by navigating to the menu navigation graph.
 */
package com.zalnelia.zalnelia_android.onboarding.coin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import app.coin.BaseFragment
import app.coin.CoinEarnScreen
import app.theme.ThemedContent
import com.zalnelia.zalnelia_android.R

class CoinEarnFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    CoinEarnScreen({
                        // Navigating to a graph id opens that graph's start destination.
                        findNavController().navigate(R.id.menu_nav_graph)
                    })
                }
            }
        }
    }
}
