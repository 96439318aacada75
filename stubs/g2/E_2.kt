// Stand-in: navigation's NavHostController under its shrunk name (g2.E_2); o() is popBackStack().
package g2

import androidx.navigation.NavController
import androidx.navigation.NavHostController

typealias E_2 = NavHostController

fun NavController.o(): Boolean = popBackStack()
