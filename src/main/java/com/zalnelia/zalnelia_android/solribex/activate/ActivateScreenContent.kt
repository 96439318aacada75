/*
 * Shows the activation screen, driven by the view model of the given fragment.
 */
package com.zalnelia.zalnelia_android.solribex.activate

import androidx.compose.runtime.Composable
import app.solribex.ui.activateScreen

@Composable
fun ActivateScreenContent(activateActivity: SolriBexActivateFragment) {

    val viewModel = activateActivity.viewModel

    activateScreen(viewModel)
}
