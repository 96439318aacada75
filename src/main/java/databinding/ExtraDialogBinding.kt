package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zalnelia.zalnelia_android.R
import serialization.annotated.NewAccountDialogBinding

/** View binding of the MPC screen's message dialog (dialog_extra): a message and its button. */
class ExtraDialogBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val message: AppCompatTextView,
    @JvmField val button: AppCompatButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ExtraDialogBinding {
            val root = inflater.inflate(R.layout.dialog_extra, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ExtraDialogBinding = ExtraDialogBinding(
            root as ConstraintLayout,
            NewAccountDialogBinding.required(root, R.id.extra_message),
            NewAccountDialogBinding.required(root, R.id.extra_button),
        )
    }
}
