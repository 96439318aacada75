package state

/** What went wrong on the MPC screen. */
enum class ErrorType {
    GENERIC,
}
