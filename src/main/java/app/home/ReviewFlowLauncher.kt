/*
 * Starts an in-app review flow when invoked with a review info. If the info's flag asks for it, an
 * already-completed task is used. Otherwise the Play dialog wrapper activity is launched with the
 * confirmation intent and a result receiver that holds a task completion source. In both cases
 * ReviewRequestHelper is attached as the completion listener.
 */
package app.home

import android.content.Intent
import com.zalnelia.zalnelia_android.home.MainActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import review.ReviewInfo
import review.ReviewManager
import review.ReviewResultReceiver

internal class ReviewFlowLauncher(
    private val reviewManager: ReviewManager,
    private val activity: MainActivity,
) : (ReviewInfo) -> Unit {
    override fun invoke(reviewInfo: ReviewInfo) {
        // completes at once when the review info asks for it, otherwise the Play dialog activity shows the flow
        val task: Task<Void?> = if (reviewInfo.b()) {
            Tasks.forResult<Void?>(null)
        } else {
            val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
            intent.putExtra("confirmation_intent", reviewInfo.a())
            // Passes the activity's current system UI visibility flags on to the dialog activity.
            intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
            val source = TaskCompletionSource<Void?>()
            // The receiver holds the completion source, and source.task, returned below, completes
            // through it.
            intent.putExtra("result_receiver", ReviewResultReceiver(reviewManager.b, source))
            activity.startActivity(intent)
            source.task
        }
        // The listener is attached in both branches, so completion is handled the same way
        // whichever path was taken.
        task.addOnCompleteListener(ReviewRequestHelper())
    }
}
