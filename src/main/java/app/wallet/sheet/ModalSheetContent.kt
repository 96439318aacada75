/*
 * Renders the wallet sheet's body: a dismiss control padded clear of the navigation bar, whose
 * navigation action calls the closeSheet callback supplied at construction.
 */
package app.wallet.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import controls.SheetDismissControl

class ModalSheetContent(
    private val closeSheet: () -> Unit
) {
    @Composable
    fun ColumnScope.Content() {
        Box(modifier = Modifier.navigationBarsPadding()) {
            SheetDismissControl(
                false,
                onNavigationAction = closeSheet
            )
        }
    }
}
