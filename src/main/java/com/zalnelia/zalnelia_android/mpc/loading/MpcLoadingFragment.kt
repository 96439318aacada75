/*
 * Shows the MPC loading screen by returning a ComposeView, built on the fragment's context, whose
 * only content is MpcLoadingScreen, with no arguments or state passed.
 */
package com.zalnelia.zalnelia_android.mpc.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class MpcLoadingFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MpcLoadingScreen()
            }
        }
    }
}
