// Stand-in: Navigation's NavController (shrunk g2.k_2) and Navigation (g2.M_2): a(view) is findNavController(view).
package g2

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

typealias k_2 = NavController

object M_2 {
    @JvmStatic
    fun a(view: View): NavController = Navigation.findNavController(view)
}
