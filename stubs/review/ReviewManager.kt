// Stand-in: Play Core's ReviewManager (MainActivity builds it as L7.f_2): a = the review service client, b = the main-thread
// handler the review flow's result arrives on; b(activity, reviewInfo) launches the review flow.
package review

import android.app.Activity
import android.os.Handler
import android.os.Looper

class ReviewManager(@JvmField val a: L7.i) {
    @JvmField val b: Handler = Handler(Looper.getMainLooper())

    /** Launches the review flow with the review info the request answered, through the app's own launcher (app.home.ReviewFlowLauncher). */
    fun b(activity: Activity, reviewInfo: Any) =
        app.home.ReviewFlowLauncher(this, activity as com.zalnelia.zalnelia_android.home.MainActivity)(reviewInfo as ReviewInfo)
}
