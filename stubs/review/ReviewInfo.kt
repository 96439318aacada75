// Stand-in: Play Core's ReviewInfo: a = the confirmation intent of the review flow, b = whether the flow is a no-op.
package review

import android.app.PendingIntent

class ReviewInfo(private val confirmationIntent: PendingIntent, private val isNoOp: Boolean) {
    fun a(): PendingIntent = confirmationIntent

    fun b(): Boolean = isNoOp
}
