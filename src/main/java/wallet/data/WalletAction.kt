package wallet.data

/** The WalletConnect actions the analytics events report. */
enum class WalletAction { Connect, Disconnect, SignRequest, Sign }
