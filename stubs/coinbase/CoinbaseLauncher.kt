// Stand-in: the Coinbase Wallet SDK's launcher as the merged result callback reads it: its client's
// SDK holds the app's reply link (d), its key manager (a(): own key pair, the wallet's key once
// known, their store) and the pending requests (f). Nothing here talks to a wallet app.
package coinbase

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec

class CoinbaseLauncher(@JvmField val coinbaseClient: Client) {
    class Client(@JvmField val sdk: Sdk)

    class Sdk(context: Context, @JvmField val d: Uri) {
        private val keys = KeyManager(KeyStore(context.getSharedPreferences("coinbase_wallet_keys", Context.MODE_PRIVATE)))

        @JvmField
        val f: Lazy<Any> = lazy { r3.b_2() }

        fun a(): KeyManager = keys
    }

    class KeyStore(@JvmField val c: SharedPreferences)

    class KeyManager(@JvmField val a: KeyStore) {
        private val own: KeyPair by lazy {
            KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        }

        fun b(): PrivateKey = own.private
        fun c(): ECPublicKey = own.public as ECPublicKey
        fun d(): ECPublicKey? = a.c.getString("peer_public_key", null)?.let {
            KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(g8.e.a(2, it))) as ECPublicKey
        }
    }
}
