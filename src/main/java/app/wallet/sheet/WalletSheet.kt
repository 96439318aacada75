/*
 * Builds the wallet's modal bottom sheet inside the call a, which receives Web3ModalTheme.a_2.AUTO
 * and two colour sets. Each set pairs a default foreground with a palette filled entirely with the
 * Material background colour. The sheet inside shows ModalSheetContent. Dismissing the sheet
 * itself and using the content's dismiss control both lead to the same closeSheet callback.
 */
package app.wallet.sheet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.walletconnect.web3.modal.ui.Web3ModalTheme
import com.walletconnect.web3.modal.ui.a
import palette.ColorPalette
import palette.DefaultColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WalletSheet(sheetState: SheetState, closeSheet: () -> Unit) {
    // Every background shade follows the Material background colour
    val firstColors = Web3ModalTheme.a(
        foreground = DefaultColors.first.foreground.copy(),
        background = ColorPalette(
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background
        )
    )
    // Built the same way as firstColors but from the second default foreground; the call a
    // receives secondColors before firstColors.
    val secondColors = Web3ModalTheme.b(
        foreground = DefaultColors.second.foreground.copy(),
        background = ColorPalette(
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background
        )
    )
    a(
        Web3ModalTheme.a_2.AUTO,
        secondColors,
        firstColors
    ) {
        // The container also uses the background colour, and only the top corners are rounded, at
        // 20 dp; the sheetState passed in is the one WalletScreen shows and hides.
        ModalBottomSheet(
            onDismissRequest = closeSheet,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            containerColor = MaterialTheme.colorScheme.background,
            content = {
                with(receiver = ModalSheetContent(closeSheet = closeSheet)) {
                    Content()
                }
            }
        )
    }
}
