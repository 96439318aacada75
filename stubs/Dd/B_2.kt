// Stand-in: Navigation's NavHostFragment.findNavController under its shrunk name Dd.B_2.f, with NavController.navigate(resId, args, navOptions) as l.
package Dd

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

object B_2 {
    /** findNavController */
    @JvmStatic
    fun f(fragment: Fragment): Controller = Controller(NavHostFragment.findNavController(fragment))

    class Controller(val navController: NavController) {
        /** navigate */
        fun l(resId: Int, args: Bundle?, navOptions: NavOptions?) = navController.navigate(resId, args, navOptions)
    }
}
