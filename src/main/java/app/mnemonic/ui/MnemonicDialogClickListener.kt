/*
 * Handles a click in a dialog by joining the twelve words held in the fragment's mnemonic view
 * model into one phrase, storing it in the MPC view model's state, navigating to the MPC
 * destination and dismissing the dialog.
 */
package app.mnemonic.ui

import android.app.Dialog
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.mpc.MpcViewModel
import com.zalnelia.zalnelia_android.mpc.mnemonic.MnemonicFragment
import kotlinx.coroutines.flow.update

class MnemonicDialogClickListener(val fragment: MnemonicFragment, val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        val state = fragment.mnemonicViewModel.uiStateFlow.value

        // Words are joined exactly as stored, so an empty word still keeps its separator and
        // leaves two spaces in a row.
        val phrase =
            state.word1 + " " +
                    state.word2 + " " +
                    state.word3 + " " +
                    state.word4 + " " +
                    state.word5 + " " +
                    state.word6 + " " +
                    state.word7 + " " +
                    state.word8 + " " +
                    state.word9 + " " +
                    state.word10 + " " +
                    state.word11 + " " +
                    state.word12

        val mpcViewModel: MpcViewModel = fragment.mpcViewModel
        mpcViewModel.uiState.update { it.copy(mnemonicWords = phrase) }

        val nav = fragment.findNavController()
        nav.navigate(
            R.id.mpcFragment, fragment.arguments, navOptions {
                // Popping down to mpcFragment without removing it, together with launchSingleTop,
                // reuses that existing entry instead of stacking a second copy.
                popUpTo(R.id.mpcFragment) { inclusive = false }
                launchSingleTop = true
            }
        )

        dialog.dismiss()
    }
}
