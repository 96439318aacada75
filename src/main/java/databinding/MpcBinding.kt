package databinding

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of the MPC screen (activity_mpc): the navigation content and the progress bar. */
class MpcBinding(
    private val rootView: ConstraintLayout,
    @JvmField val content: ConstraintLayout,
    @JvmField val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
