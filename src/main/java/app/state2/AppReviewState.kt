/*
 * Immutable snapshot of a review acknowledgement and usage counts, where only the email counts may
 * be null.
 */
package app.state2

data class AppReviewState(
    val userAcknowledgedAppReview: Boolean,
    val appOpenCount: Int,
    val emailSentCount: Int?,
    val emailReadCount: Int?
)
