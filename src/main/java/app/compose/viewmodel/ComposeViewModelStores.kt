package app.compose.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.keys.LocalComposeViews

/**
 * Defaults to null, so the local yields no owner unless a provider in the composition sets one.
 */
val viewModelStoreOwnerLocal = compositionLocalOf<ViewModelStoreOwner?> {
    null
}

// Falls back to the owner set on the hosting view's tree when none is provided.
@Composable
fun currentViewModelStoreOwner(): ViewModelStoreOwner? {
    // Returns null when neither the local nor the hosting view's tree has an owner, so callers
    // must handle null.
    return viewModelStoreOwnerLocal.current
        ?: LocalComposeViews.localView.current.findViewTreeViewModelStoreOwner()
}
