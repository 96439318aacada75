package app.onboarding

import android.view.View
import androidx.activity.ComponentActivity

/** The onboarding's back control: a click goes back as the system back button does. */
class BackClickListener(private val activity: ComponentActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
