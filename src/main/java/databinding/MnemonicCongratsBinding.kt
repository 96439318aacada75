package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zalnelia.zalnelia_android.R
import serialization.annotated.NewAccountDialogBinding

/** View binding of the dialog that accepts a valid recovery phrase (dialog_mnemonic_congrats). */
class MnemonicCongratsBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val ok: AppCompatButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MnemonicCongratsBinding {
            val root = inflater.inflate(R.layout.dialog_mnemonic_congrats, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): MnemonicCongratsBinding =
            MnemonicCongratsBinding(root as ConstraintLayout, NewAccountDialogBinding.required(root, R.id.mnemonic_congrats_ok))
    }
}
