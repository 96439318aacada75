package mpc

/** What the MPC flow does with the user's password: make a new wallet, or recover the existing one. */
enum class MpcAction {
    CREATE_WALLET,
    RECOVER_WALLET,
}
