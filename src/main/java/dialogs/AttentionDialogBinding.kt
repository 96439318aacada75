package dialogs

import androidx.appcompat.widget.AppCompatButton

/** The MPC screen's attention dialog (dialog_attention): cancel and confirm. */
class AttentionDialogBinding(@JvmField val button: AppCompatButton, @JvmField val confirmButton: AppCompatButton)
