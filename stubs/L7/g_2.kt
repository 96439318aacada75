// Stand-in: Play Core's review request call (shrunk name L7.g_2): asks the store's review service (stand-in) for the
// review flow and completes the request with the ReviewInfo it answers.
package L7

import com.google.android.gms.tasks.TaskCompletionSource
import review.ReviewInfo

class g_2(
    private val service: i,
    private val source: TaskCompletionSource<Any>,
    private val result: TaskCompletionSource<Any>,
) : Runnable {
    override fun run() {
        try {
            val answer = requireNotNull(service.a).requestInAppReview(service.b)
            i.c.a("onGetLaunchReviewFlowInfo")
            @Suppress("DEPRECATION")
            val confirmation = requireNotNull(answer.getParcelable<android.app.PendingIntent>("confirmation_intent"))
            result.trySetResult(ReviewInfo(confirmation, answer.getBoolean("is_review_no_op")))
        } catch (e: Exception) {
            source.trySetException(e)
        }
    }
}
