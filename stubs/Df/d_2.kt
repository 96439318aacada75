// Stand-in: core-splashscreen's SplashScreen under its shrunk name (before Android 12): a installs it.
package Df

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

class d_2(private val activity: Activity) {
    fun a(): SplashScreen = activity.installSplashScreen()
}
