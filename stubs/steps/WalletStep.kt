// Stand-in: Web3Modal's routes (merged, shrunk) that the first commit names.
package steps

enum class WalletStep { CHOOSE_NETWORK }
