// Stand-in for the view binding the Android build generates from res/layout/activity_solri_bex.xml.
package com.zalnelia.zalnelia_android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.zalnelia.zalnelia_android.R

class ActivitySolriBexBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val navHostFragment: FragmentContainerView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySolriBexBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivitySolriBexBinding {
            val root = inflater.inflate(R.layout.activity_solri_bex, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * A missing nav_host_fragment throws IllegalArgumentException here, whereas generated
         * bindings throw NullPointerException naming the missing view's resource ID.
         */
        @JvmStatic
        fun bind(root: View): ActivitySolriBexBinding =
            ActivitySolriBexBinding(
                root as ConstraintLayout,
                requireNotNull(root.findViewById<FragmentContainerView>(R.id.nav_host_fragment)) { "Missing required view: nav_host_fragment" },
            )
    }
}
