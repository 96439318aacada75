/*
 * Hosts the SolriBex flow: it inflates its view-binding layout, sets it as content and applies
 * edge-to-edge handling around the navigation host.
 */
package com.zalnelia.zalnelia_android.solribex

import android.os.Bundle
import base.BaseActivity
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.databinding.ActivitySolriBexBinding
import insets.EdgeToEdge

class SolriBexActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivitySolriBexBinding.inflate(layoutInflater).apply {
            setContentView(root)
            // Called after setContentView, so the view with this id is already attached.
            EdgeToEdge.setup(this@SolriBexActivity, R.id.nav_host_fragment)
        }
    }
}
