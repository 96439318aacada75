// Stand-in: WalletConnect Core's echo-server Retrofit service; no endpoint is called by the app, so it declares none.
package com.walletconnect.android.push.network

interface PushService
