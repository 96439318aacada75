/*
 * Ties the inflated new-account dialog to typed fields for its three buttons. inflate builds the
 * layout unattached, adds it to the parent only when asked, then hands the root to bind. bind
 * looks up each button by its id and stops at the first one that is missing. The new-device
 * binding reuses this binding's required lookup.
 */
package serialization.annotated

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zalnelia.zalnelia_android.R

/**
 * View binding of the login screen's new-account dialog (dialog_new_account): button1 cancels,
 * button2 creates a new wallet, button3 brings an existing one in by its recovery phrase.
 */
class NewAccountDialogBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val button1: AppCompatButton,
    @JvmField val button2: AppCompatButton,
    @JvmField val button3: AppCompatButton,
) : ViewBinding {
    /**
     * This is the root view that bind received, already cast to ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NewAccountDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NewAccountDialogBinding {
            // Passing parent with attachToRoot false lets the parent supply layout params without
            // adding the view yet.
            val root = inflater.inflate(R.layout.dialog_new_account, parent, false)
            // If attachToParent is true but parent is null, nothing is attached and the view is
            // still bound.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * A root that is not a ConstraintLayout throws ClassCastException. The ids fill button1,
         * button2 and button3 in that order.
         */
        @JvmStatic
        fun bind(root: View): NewAccountDialogBinding = NewAccountDialogBinding(
            root as ConstraintLayout,
            required(root, R.id.new_account_cancel),
            required(root, R.id.new_account_create),
            required(root, R.id.new_account_import),
        )

        /**
         * This searches the root's descendants for the id and throws NullPointerException with the
         * resource name when it finds none.
         */
        internal fun <T : View> required(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
