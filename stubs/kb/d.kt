// Stand-in: the WalletConnect modal's route names (shrunk name kb.d) a merged lambda reads.
package kb

enum class d { CHOOSE_NETWORK, QR_CODE }
