package transition

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi
import com.zalnelia.zalnelia_android.R

/** The fade an activity opens with (Android 14 and later). */
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
fun Activity.openTransition() {
    overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.fade_in, R.anim.fade_out)
}
