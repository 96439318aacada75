// Stand-in: Play Core's review error table (shrunk name N7.a_2): a = each ReviewErrorCode's description, b = its constant's name.
package N7

object a_2 {
    @JvmField
    val a: Map<Int, String> = mapOf(
        -1 to "The Play Store app is not installed or is not the official version.",
        -2 to "Request the review flow first to get a ReviewInfo.",
        -100 to "An internal error occurred; retry with an exponential backoff.",
    )

    @JvmField
    val b: Map<Int, String> = mapOf(
        -1 to "PLAY_STORE_NOT_FOUND",
        -2 to "INVALID_REQUEST",
        -100 to "INTERNAL_ERROR",
    )
}
