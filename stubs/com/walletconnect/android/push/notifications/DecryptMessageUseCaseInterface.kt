// Stand-in: WalletConnect Core's per-protocol push decrypter, kept in the DECRYPT_USE_CASES map.
package com.walletconnect.android.push.notifications

interface DecryptMessageUseCaseInterface
