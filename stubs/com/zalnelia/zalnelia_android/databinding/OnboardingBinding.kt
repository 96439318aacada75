// Stand-in for the view binding the Android build generates from res/layout/onboarding.xml.
package com.zalnelia.zalnelia_android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.zalnelia.zalnelia_android.R

class OnboardingBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val navHostFragment: FragmentContainerView,
    @JvmField val textView: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): OnboardingBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OnboardingBinding {
            val root = inflater.inflate(R.layout.onboarding, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * A missing view throws IllegalArgumentException here, whereas generated bindings throw
         * NullPointerException naming the missing view's resource ID.
         */
        @JvmStatic
        fun bind(root: View): OnboardingBinding = OnboardingBinding(
            root as ConstraintLayout,
            requireNotNull(root.findViewById<FragmentContainerView>(R.id.nav_host_fragment)) { "Missing required view: nav_host_fragment" },
            requireNotNull(root.findViewById<TextView>(R.id.textView)) { "Missing required view: textView" },
        )
    }
}
