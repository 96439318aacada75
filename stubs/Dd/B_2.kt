// Stand-in: Navigation's NavHostFragment under its shrunk name: f is findNavController(fragment); the controller's l is navigate(resId, args, navOptions).
package Dd

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

class B_2 {
    /** A fragment's NavController under the shrunk member names the callers use. */
    class a_3(private val controller: NavController) {
        fun l(resId: Int, args: Bundle?, navOptions: NavOptions?) = controller.navigate(resId, args, navOptions)
    }

    companion object {
        @JvmStatic
        fun f(fragment: Fragment): a_3 = a_3(NavHostFragment.findNavController(fragment))
    }
}
