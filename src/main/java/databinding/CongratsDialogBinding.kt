package databinding

import androidx.appcompat.widget.AppCompatButton

/** The MPC screen's congratulations dialog (dialog_congrats): its OK button. */
class CongratsDialogBinding(@JvmField val button: AppCompatButton)
