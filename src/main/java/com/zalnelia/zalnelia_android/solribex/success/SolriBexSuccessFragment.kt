/*
 * A fragment whose view is a ComposeView with the themed success screen, which gets this fragment
 * so it can reach the hosting activity.
 */
package com.zalnelia.zalnelia_android.solribex.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import theme.ThemedContent

class SolriBexSuccessFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            ThemedContent {
                SuccessScreenContent(this@SolriBexSuccessFragment)
            }
        }
    }
}
