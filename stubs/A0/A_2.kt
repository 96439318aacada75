// Stand-in: navigation-compose's NavHostControllerKt (shrunk name A0.A_2): t() is rememberNavController().
package A0

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

object A_2 {
    @Composable
    @JvmStatic
    fun t(): NavHostController = rememberNavController()
}
