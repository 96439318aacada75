// Stand-in: core-splashscreen's SplashScreen under its shrunk name (both paths of MainActivity): a installs it.
package v1

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

class b_2(private val activity: Activity) {
    fun a(): SplashScreen = activity.installSplashScreen()
}
