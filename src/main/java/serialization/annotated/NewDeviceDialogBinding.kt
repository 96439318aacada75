/*
 * Ties the new-device dialog to its two buttons: recover becomes button1 and reset keeps its own
 * name. Inflation follows the same steps as the new-account binding. bind borrows that binding's
 * required lookup, so a missing view fails in the same way, with the resource name in the message.
 */
package serialization.annotated

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zalnelia.zalnelia_android.R

/**
 * View binding of the login screen's new-device dialog (dialog_new_device): button1 recovers the
 * account's wallet on this device, reset leaves (signs the social account out).
 */
class NewDeviceDialogBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val button1: AppCompatButton,
    @JvmField val reset: AppCompatButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NewDeviceDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NewDeviceDialogBinding {
            // The parent only supplies layout params here. Adding the view to it happens on the
            // next line, and only when attachToParent is true and parent is not null.
            val root = inflater.inflate(R.layout.dialog_new_device, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root must be a ConstraintLayout. new_device_recover fills button1 and
         * new_device_reset fills reset, so swapping the two ids would swap the buttons' roles.
         */
        @JvmStatic
        fun bind(root: View): NewDeviceDialogBinding = NewDeviceDialogBinding(
            root as ConstraintLayout,
            NewAccountDialogBinding.required(root, R.id.new_device_recover),
            NewAccountDialogBinding.required(root, R.id.new_device_reset),
        )
    }
}
